package com.garsalor.playvideo;

/**
 * Attribute IDs, all with type byte 0x01. The 65 fields cover entries 0x0000 to 0x0040 with no gap
 * or repeat. They are listed by name, but the indexes follow a different order: mode is 0x0000 and
 * behindOffset is 0x0003. A field's neighbour in this list therefore says nothing about its
 * neighbouring ID.
 */
public final class R$attr {
    /**
     * These are static final int constants, so the compiler copies each value into every class
     * that uses it. Editing a number here leaves callers that are already compiled holding the old
     * ID until they are rebuilt.
     */
    public static final int behindOffset=0x7f010003;
    public static final int behindScrollScale=0x7f010005;
    public static final int behindWidth=0x7f010004;
    public static final int centered=0x7f010028;
    public static final int clipPadding=0x7f010033;
    public static final int fadeDegree=0x7f01000b;
    public static final int fadeDelay=0x7f01003f;
    public static final int fadeEnabled=0x7f01000a;
    public static final int fadeLength=0x7f010040;
    public static final int fades=0x7f01003e;
    public static final int fillColor=0x7f01002c;
    public static final int footerColor=0x7f010034;
    public static final int footerIndicatorHeight=0x7f010037;
    public static final int footerIndicatorStyle=0x7f010036;
    public static final int footerIndicatorUnderlinePadding=0x7f010038;
    public static final int footerLineHeight=0x7f010035;
    public static final int footerPadding=0x7f010039;
    public static final int gapWidth=0x7f010032;
    public static final int linePosition=0x7f01003a;
    public static final int lineWidth=0x7f010031;
    public static final int mode=0x7f010000;
    public static final int pageColor=0x7f01002d;
    public static final int ptrAdapterViewBackground=0x7f01001f;
    public static final int ptrAnimationStyle=0x7f01001b;
    public static final int ptrDrawable=0x7f010015;
    public static final int ptrDrawableBottom=0x7f010021;
    public static final int ptrDrawableEnd=0x7f010017;
    public static final int ptrDrawableStart=0x7f010016;
    public static final int ptrDrawableTop=0x7f010020;
    public static final int ptrHeaderBackground=0x7f010010;
    public static final int ptrHeaderSubTextColor=0x7f010012;
    public static final int ptrHeaderTextAppearance=0x7f010019;
    public static final int ptrHeaderTextColor=0x7f010011;
    public static final int ptrListViewExtrasEnabled=0x7f01001d;
    public static final int ptrMode=0x7f010013;
    public static final int ptrOverScroll=0x7f010018;
    public static final int ptrRefreshableViewBackground=0x7f01000f;
    public static final int ptrRotateDrawableWhilePulling=0x7f01001e;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001c;
    public static final int ptrShowIndicator=0x7f010014;
    public static final int ptrSubHeaderTextAppearance=0x7f01001a;
    public static final int radius=0x7f01002e;
    public static final int round=0x7f01000e;
    public static final int selectedBold=0x7f01003b;
    public static final int selectedColor=0x7f010029;
    public static final int selectorDrawable=0x7f01000d;
    public static final int selectorEnabled=0x7f01000c;
    public static final int shadowDrawable=0x7f010008;
    public static final int shadowWidth=0x7f010009;
    public static final int snap=0x7f01002f;
    public static final int strokeColor=0x7f010030;
    public static final int strokeWidth=0x7f01002a;
    public static final int titlePadding=0x7f01003c;
    public static final int topPadding=0x7f01003d;
    public static final int touchModeAbove=0x7f010006;
    public static final int touchModeBehind=0x7f010007;
    public static final int unselectedColor=0x7f01002b;
    public static final int viewAbove=0x7f010001;
    public static final int viewBehind=0x7f010002;
    public static final int vpiCirclePageIndicatorStyle=0x7f010022;
    public static final int vpiIconPageIndicatorStyle=0x7f010023;
    public static final int vpiLinePageIndicatorStyle=0x7f010024;
    public static final int vpiTabPageIndicatorStyle=0x7f010026;
    public static final int vpiTitlePageIndicatorStyle=0x7f010025;
    public static final int vpiUnderlinePageIndicatorStyle=0x7f010027;
}
