package p3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's CenterCrop under its short name.
 */
public class h_2 extends CenterCrop implements g3.m_2 {
}
