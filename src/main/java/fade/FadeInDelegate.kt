package fade

import android.view.View

/** Fades view in: an animator (AnimatorUpdateDispatcher kind 2) writes its value to the view's alpha. */
class FadeInDelegate(@JvmField val view: View)
