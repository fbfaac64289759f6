/*
 * Returns one of three values reached through the PersonalityFragment's X(), chosen by kind. Kind
 * 0 returns k() and kind 1 returns h(). Any other kind returns g(), after first passing it with a
 * descriptive label to m9.j.d.
 */
package app.ui;

import com.ixtabex.carpet.ui.module.PersonalityFragment;

import l9.a_2;
import m9.k_2;

public final class ActivityOwnerLookup extends k_2 implements a_2 {

    public final int kind;
    public final PersonalityFragment fragment;

    public ActivityOwnerLookup(PersonalityFragment personalityFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = personalityFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.X().k();
            case 1:
                return this.fragment.X().h();
            default:
                androidx.lifecycle.c1_2 c1_2VarA = this.fragment.X().g();
                m9.j.d(c1_2VarA, "requireActivity().defaultViewModelProviderFactory");
                return c1_2VarA;
        }
    }
}
