package resources;

import tools.videoplayforiphone.com.R;

public final class Styleable {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
