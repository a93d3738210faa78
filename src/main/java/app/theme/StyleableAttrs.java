/*
 * Declares fixed integer id arrays as public static final fields of an abstract class that has no
 * methods. Each initializer builds its own array object once, when the class initializes. An
 * entry's index is simply its position, and many ids appear in several arrays at different
 * positions, so an index only means something together with the array it came from. Several fields
 * are zero-length, written either as an empty brace initializer or as new int[0]; both give length
 * 0 and behave the same for loops and length checks.
 */
package app.theme;

/**
 * Holds the attribute id arrays of styleable resources.
 */
public abstract class StyleableAttrs
{
    /**
     * final fixes only the reference this field holds, not the two elements. The field hands out
     * the array itself, so a write to an element would be seen by every reader.
     */
    public static final int[] AppCompatTextView =
    {
        2130969112, 2130969611
    };
    /**
     * Zero-length, so any index access throws ArrayIndexOutOfBoundsException. The similarly named
     * NumberProgressBar1 further down is a separate five-element array, so taking one name for the
     * other changes the length from 0 to 5.
     */
    public static final int[] NumberProgressBar =
        {
        };
    /**
     * The single id 16842931 is also the first entry of StateSwipeRefreshLayout and EmptyView, so
     * it sits at index 0 in all three arrays.
     */
    public static final int[] MessageItemDesign =
    {
        16842931
    };
    /**
     * The same value appears in Theme at index 16, and Theme[17] is the first entry of
     * SettingsDialogStyles.
     */
    public static final int[] FlowLayout =
    {
        16843071
    };
    /**
     * An empty brace initializer gives the same length-0 array as new int[0].
     */
    public static final int[] TextInputLayout =
    {
    };
    /**
     * Six ascending entries, so the last valid index is 5.
     */
    public static final int[] ActionBarLayout =
    {
        2130968658, 2130968665, 2130968809, 2130969113, 2130969636, 2130969782
    };
    public static final int[] BlurredBackgroundImageView =
    {
        2130969018, 2130969158
    };
    public static final int[] CircularImageView =
    {
        2130968624, 2130968626
    };
    /**
     * 2130968587 at index 1 is also index 1 of ContactContainerView. Its position matches in both
     * arrays only because each has exactly one smaller id ahead of it.
     */
    public static final int[] NumberPickerEditText =
    {
        16842755, 2130968587, 2130968938, 2130968939, 2130969676
    };
    public static final int[] BoxedVertical =
    {
        2130968636
    };
    public static final int[] BottomSheetLayout =
    {
    };
    /**
     * View1 holds the same six values in the same order. Arrays.equals reports them equal, but ==
     * does not, because each initializer creates its own array.
     */
    public static final int[] Themes =
    {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * 16843161 sits at index 1 here but at index 0 in LoginActivityDesign and CircularImageView2,
     * so its position differs between the arrays that contain it.
     */
    public static final int[] SettingsItemView =
    {
        16842960,
        16843161
    };
    public static final int[] LoginActivityDesign =
    {
        16843161,
        16843849,
        16843850,
        16843851
    };
    public static final int[] HSBackgroundImageView =
    {
    };
    public static final int[] InboxItemDesign =
    {
        2130969613, 2130969614, 2130969618, 2130969619
    };
    /**
     * Three consecutive ids, so index i holds 2130969273 + i.
     */
    public static final int[] Loader =
    {
        2130969273, 2130969274, 2130969275
    };
    /**
     * new int[0] gives the same length-0 array as the brace form used elsewhere.
     */
    public static final int[] ViewWrapper = new int[0];
    public static final int[] CustomView =
    {
        16843033, 2130969600, 2130969765, 2130969766
    };
    public static final int[] MessageItem =
    {
        16843074, 2130969761, 2130969762, 2130969763
    };
    /**
     * 16842804 at index 0 also opens NestedScrollingChildView and ExpandIcon.
     */
    public static final int[] SnackbarLayout =
    {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int[] CircularImageView1 =
    {
    };
    public static final int[] AppBarLayoutStates =
    {
    };
    public static final int[] FloatingActionButton =
    {
    };
    public static final int[] NumberPickerDesign =
    {
    };
    public static final int[] ColorSelectorView =
    {
        2130968691, 2130969157
    };
    public static final int[] VideoSurfaceView =
    {
    };
    public static final int[] SettingsDialogStyles =
    {
        16843072, 2130968879, 2130969168
    };
    public static final int[] RecyclerViewScroller =
    {
    };
    public static final int[] ActivityToolbar =
    {
        2130968632
    };
    /**
     * This two-entry array and SwipeLayout1 below are independent; they share no value.
     */
    public static final int[] SwipeLayout1_Layout =
    {
        2130969505, 2130969560
    };
    public static final int[] ViewPropertyAnimator =
    {
    };
    /**
     * Ten consecutive ids, so index i holds 2130968740 + i. For example, index 3 holds 2130968743.
     */
    public static final int[] SwipeLayout1 =
    {
        2130968740,
        2130968741,
        2130968742,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749
    };
    public static final int[] PopupView =
    {
        2130969193
    };
    public static final int[] ProgressWheel =
    {
        16843016, 2130968752, 2130968753, 2130968754
    };
    public static final int[] MessageListFragmentDesign =
    {
    };
    /**
     * 2130969546 and 2130969579 sit at indices 4 and 6 here, but at indices 2 and 3 in Toolbar.
     */
    public static final int[] CoordinatorLayout =
    {
        2130968757, 2130968778, 2130968779, 2130968780, 2130969546, 2130969578, 2130969579
    };
    public static final int[] ActivityBottomInfo =
    {
        2130969153, 2130969155, 2130969156
    };
    public static final int[] VerticalRecyclerViewFastScroller =
    {
        2130968798, 2130968801
    };
    public static final int[] HSSimpleSwipeLayout =
    {
        2130968799, 2130969335, 2130969547
    };
    public static final int[] StateView =
    {
    };
    public static final int[] CircularProgressBar =
    {
        2130969211, 2130969212
    };
    /**
     * 16843173 at index 0 is also the first entry of PagerSlidingTabStrip and index 2 of
     * NumberProgressBar1.
     */
    public static final int[] NumberPicker =
    {
        16843173,
        16843551,
        16844359,
        2130968633,
        2130969197
    };
    /**
     * 32 entries running from 2130969786 to 2130969818 with only 2130969807 absent. Index i holds
     * 2130969786 + i for i up to 20, and 2130969787 + i from index 21 on. For example, index 21
     * holds 2130969808.
     */
    public static final int[] SwipeMenuItem =
    {
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969793,
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969801,
        2130969802,
        2130969803,
        2130969804,
        2130969805,
        2130969806,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818
    };
    /**
     * 2130968730 at index 2 is also the first entry of PopupIndicators.
     */
    public static final int[] ActionMenuItemView =
    {
        16843015, 2130968720, 2130968730, 2130968731
    };
    public static final int[] AttachmentLayoutDesign =
    {
    };
    /**
     * 115 ascending entries: the first 25 come from the smaller range and the remaining 90 from
     * the larger one. Inserting an entry shifts every later index. For example, 16843071 now at
     * index 16 would move to 17.
     */
    public static final int[] Theme =
    {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968676,
        2130968677,
        2130968678,
        2130968751,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968794,
        2130968881,
        2130968884,
        2130968885,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969108,
        2130969205,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969271,
        2130969272,
        2130969276
    };
    /**
     * Four consecutive ids, so index i holds 2130969511 + i.
     */
    public static final int[] ObservableNestedScrollView =
    {
        2130969511, 2130969512, 2130969513, 2130969514
    };
    public static final int[] CustomNumberPickerDesign =
    {
        2130968887, 2130969481
    };
    public static final int[] ActivityEmpty =
    {
    };
    public static final int[] ServiceQueueHelper =
    {
    };
    public static final int[] CustomLinearLayout =
    {
        2130969196, 2130969621
    };
    /**
     * The three entries after index 0 are consecutive (2130969208 to 2130969210), followed by
     * 2130969259 and then the consecutive pair 2130969269 and 2130969270.
     */
    public static final int[] StateSwipeRefreshLayout =
    {
        16842931, 2130969208, 2130969209, 2130969210, 2130969259, 2130969269, 2130969270
    };
    public static final int[] ActionBarScrollingViews =
    {
    };
    /**
     * Holds one id, while FloatingActionButton is empty and FloatingActionButton2 holds 27
     * entries. All three are unrelated arrays.
     */
    public static final int[] FloatingActionButton1 =
    {
        16842755
    };
    public static final int[] ActionBarUserProfileBottomSheetDesign =
    {
    };
    public static final int[] VerticalRecyclerViewFastScroller1 =
    {
        2130968989
    };
    /**
     * 2130968989 is at index 1 here but is the only entry, index 0, of
     * VerticalRecyclerViewFastScroller1.
     */
    public static final int[] MessageActionDesign =
    {
        2130968812, 2130968989, 2130969029, 2130969030, 2130969119, 2130969566, 2130969570
    };
    public static final int[] AutoPositionLayout =
    {
        2130968679, 2130968680
    };
    public static final int[] ContentViewEx =
    {
    };
    /**
     * The single entry equals AutoPositionLayout[0].
     */
    public static final int[] MessageActionsDesign =
    {
        2130968679
    };
    public static final int[] ProgressBar =
    {
        2130969185, 2130969282
    };
    /**
     * Seven consecutive ids, so index i holds 2130969090 + i.
     */
    public static final int[] HSProgressBar =
    {
        2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096
    };
    public static final int[] ViewPropertyAnimatorCollection =
    {
    };
    public static final int[] PaletteSelectorView =
    {
        16843017, 16843264, 2130969102
    };
    /**
     * SwitchPreference_converse2 is this array without its middle element, so 16842961 sits at
     * index 2 here but at index 1 there. SwitchPreference_converse1 keeps only the shared first
     * element.
     */
    public static final int[] SwitchPreference_converse =
    {
        16842755, 16842960, 16842961
    };
    public static final int[] SwitchPreference_converse2 =
    {
        16842755, 16842961
    };
    public static final int[] SwitchPreference_converse1 =
    {
        16842755
    };
    public static final int[] ActivityLogin =
    {
    };
    public static final int[] PagerSlidingTabStrip =
    {
        16843173, 16844052
    };
    public static final int[] WebEditText =
    {
    };
    /**
     * 2130969454 and 2130969460 sit at indices 3 and 6 here, but at indices 3 and 4 in
     * SwipeDrawerLayout.
     */
    public static final int[] TabsCapable =
    {
        2130969304, 2130969305, 2130969306, 2130969454, 2130969456, 2130969457, 2130969460
    };
    public static final int[] AutoResizeLayout =
    {
    };
    public static final int[] MediaViewer =
    {
    };
    /**
     * These three fields and the brace-initialized empty arrays are interchangeable in length but
     * are distinct objects.
     */
    public static final int[] FlowText = new int[0];
    public static final int[] HSTitleStrip = new int[0];
    public static final int[] PagerTabStrip = new int[0];
    public static final int[] ViewPropertyAnimatorPreHC =
    {
    };
    public static final int[] ContactListFragmentDesign =
    {
    };
    public static final int[] DrawInsetsFrameLayout =
    {
    };
    public static final int[] CustomNumberPicker =
    {
    };
    public static final int[] BaseChartView =
    {
    };
    public static final int[] EmptyView =
    {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] VideoPlayer =
    {
        2130969150, 2130969154
    };
    public static final int[] TouchImageView =
    {
        16843436, 16843437
    };
    /**
     * Nine consecutive ids, so index i holds 2130968576 + i. Index 8 holds 2130968584.
     */
    public static final int[] ExpandableTextView =
    {
        2130968576,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584
    };
    public static final int[] ListSelector =
    {
        2130968787, 2130969143, 2130969144
    };
    public static final int[] DiscreteSeekBar =
    {
        2130968660, 2130968661, 2130968662, 2130968663
    };
    /**
     * Six consecutive ids, from 2130969307 at index 0 to 2130969312 at index 5.
     */
    public static final int[] ActionBar =
    {
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312
    };
    /**
     * Two ids from the smaller range are followed by four consecutive ids, so index i holds
     * 2130969571 + i for i from 2 to 5.
     */
    public static final int[] VideoSeekBar =
    {
        16843296,
        16843916,
        2130969573,
        2130969574,
        2130969575,
        2130969576
    };
    public static final int[] MessageActions =
    {
    };
    public static final int[] Toolbar =
    {
        16842766, 2130968756, 2130969546, 2130969579
    };
    public static final int[] ActivityMediaViewer =
    {
    };
    public static final int[] RecordButton =
    {
    };
    public static final int[] MediaViewerDesign =
    {
    };
    public static final int[] RecyclerViewScrollerSimple =
    {
    };
    public static final int[] RippleView =
    {
        2130969616, 2130969617
    };
    public static final int[] TextOutlineView =
    {
        2130968959, 2130968961, 2130968962, 2130968964, 2130969202
    };
    public static final int[] PopupIndicators =
    {
        2130968730, 2130969858
    };
    public static final int[] AttachmentLayout =
    {
        2130969549, 2130969557
    };
    /**
     * Made of two runs of three consecutive ids, starting at indices 0 and 3.
     */
    public static final int[] ScrollingViews =
    {
        2130969749, 2130969750, 2130969751, 2130969837, 2130969838, 2130969839
    };
    /**
     * Differs from NestedScrollingChildView only at index 0. Indices 1 and 2 hold the same values
     * in both arrays.
     */
    public static final int[] NestedScrollChild =
    {
        16843958, 16844159, 2130969281
    };
    public static final int[] NestedScrollingChildView =
    {
        16842804, 16844159, 2130969281
    };
    public static final int[] HSSimpleViewPagerIndicator =
    {
        2130968800, 2130969195
    };
    public static final int[] Message =
    {
        2130969300, 2130969302, 2130969434, 2130969633, 2130969769
    };
    public static final int[] TintMaterialCheckBox =
    {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] VerticalRecyclerViewFastScroller2 =
    {
    };
    public static final int[] SearchView =
    {
    };
    public static final int[] ViewGroupWithStretchedChild =
    {
        2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377
    };
    public static final int[] SystemInsetsFrameLayout =
    {
    };
    /**
     * Eight consecutive ids, so index i holds 2130969407 + i.
     */
    public static final int[] VisibleOnscreenView =
    {
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414
    };
    public static final int[] CustomScrollView =
    {
        2130969445, 2130969448
    };
    public static final int[] SettingsItem =
    {
    };
    /**
     * 2130969205 also appears in Theme, and 2130969418 at index 4 here is index 3 of
     * CustomDrawableResource.
     */
    public static final int[] ClassicButton =
    {
        2130968643, 2130968926, 2130969205, 2130969378, 2130969418, 2130969567
    };
    public static final int[] VerticalRecyclerViewFastScroller3 =
    {
        2130968944, 2130969206
    };
    public static final int[] TouchyPagerTabStrip =
    {
        2130969677, 2130969678, 2130969679
    };
    /**
     * Six consecutive ids, so index i holds 2130969425 + i.
     */
    public static final int[] HorizontalRecyclerViewFastScroller =
    {
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430
    };
    public static final int[] SwitchButton =
    {
    };
    public static final int[] MessageListDesign =
    {
        16842755, 16843245, 2130968645, 2130969441
    };
    public static final int[] ContactContainerView =
    {
        16844014, 2130968587, 2130969366, 2130969855
    };
    public static final int[] AlphaCropImageView =
    {
        2130969603
    };
    public static final int[] HScrollView =
    {
        2130969431
    };
    public static final int[] ButtonBarContainerTheme =
    {
        2130968946
    };
    public static final int[] AudioWaveformView =
    {
        2130969107
    };
    /**
     * The last entry, at index 4, is also the first entry of AttachmentLayout.
     */
    public static final int[] NumberProgressBar1 =
    {
        16843093, 16843097, 16843173, 2130969303, 2130969549
    };
    public static final int[] SwipeLayout =
    {
    };
    /**
     * Shares 2130969454 with TabsCapable, and the lookup index is 3 in both arrays.
     */
    public static final int[] SwipeDrawerLayout =
    {
        2130969111, 2130969173, 2130969364, 2130969454, 2130969460
    };
    public static final int[] NonSwipeableViewPager =
    {
    };
    /**
     * View1 is a separate six-entry array with no value in common with these three.
     */
    public static final int[] View =
    {
        16842753, 16842960, 2130969530
    };
    public static final int[] AttachmentView =
    {
        2130968797, 2130969675
    };
    public static final int[] PopupView1 =
    {
    };
    public static final int[] TintLinearLayout =
    {
        16843126, 16843465, 2130969451
    };
    public static final int[] MessageItemOptionsDesign =
    {
        2130969612
    };
    public static final int[] CustomDrawableResource =
    {
        16842972, 16843551, 2130969247, 2130969418, 2130969867
    };
    public static final int[] VisibleOnscreenViewGroup =
    {
        2130969516, 2130969517, 2130969518
    };
    public static final int[] SVGImageView =
    {
        2130969335
    };
    public static final int[] LocalizedGridView =
    {
        2130969369, 2130969859
    };
    public static final int[] CountPanelView =
    {
        2130969453, 2130969459
    };
    public static final int[] TouchyWebView =
    {
    };
    public static final int[] ColorPaletteView =
    {
        2130968925, 2130969641
    };
    public static final int[] WindowContainerTheme =
    {
        2130969159
    };
    public static final int[] BorderImageView =
    {
        2130968686
    };
    public static final int[] Contact =
    {
    };
    public static final int[] ImageText =
    {
    };
    /**
     * 24 entries in four runs: 2130969783 to 2130969788, 2130969794 to 2130969798, 2130969800 to
     * 2130969804, and 2130969808 to 2130969815. Most of them also appear in SwipeMenuItem at other
     * positions. For example, 2130969794 is at index 6 here but at index 8 there.
     */
    public static final int[] MessageViewDesign =
    {
        2130969783,
        2130969784,
        2130969785,
        2130969786,
        2130969787,
        2130969788,
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969798,
        2130969800,
        2130969801,
        2130969802,
        2130969803,
        2130969804,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815
    };
    /**
     * Ten entries from 2130968907 to 2130968917 with 2130968912 absent. Index i holds 2130968907 +
     * i for i up to 4, and 2130968908 + i from index 5. For example, index 5 holds 2130968913.
     */
    public static final int[] HSTitleView =
    {
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130968911,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917
    };
    /**
     * Zero-length, unlike CoordinatorLayout, which holds seven entries.
     */
    public static final int[] CoordinatedLayout = new int[0];
    public static final int[] ActionBarContainer =
    {
    };
    public static final int[] Compose =
    {
        2130968727, 2130968854, 2130969533
    };
    public static final int[] SwipeMenuLayout =
    {
    };
    /**
     * Keeps the first three entries of SwipeMenuItem, leaves out 2130969789 to 2130969796, and
     * includes 2130969807, which SwipeMenuItem lacks. From index 3 on, index i holds 2130969794 +
     * i. For example, index 13 holds 2130969807 and index 24 holds 2130969818.
     */
    public static final int[] SwipeMenuItem1 =
    {
        2130969786,
        2130969787,
        2130969788,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969801,
        2130969802,
        2130969803,
        2130969804,
        2130969805,
        2130969806,
        2130969807,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818
    };
    /**
     * Three consecutive ids.
     */
    public static final int[] Orientation =
    {
        2130969582, 2130969583, 2130969584
    };
    public static final int[] ViewPager = new int[0];
    public static final int[] HSSlidingTabStrip =
    {
        2130969585
    };
    public static final int[] AnimatedTextView =
    {
        16842930, 16843126, 16843131, 16843362, 2130969490
    };
    public static final int[] VideoPractice =
    {
        2130969497, 2130969541, 2130969542
    };
    /**
     * 2130969590 to 2130969593 sit at indices 3 to 6 here, but at indices 1 to 4 in
     * ExcludeLayoutView_Layout.
     */
    public static final int[] ExcludeLayoutView =
    {
        2130968795, 2130969051, 2130969052, 2130969590, 2130969591, 2130969592, 2130969593
    };
    public static final int[] ExcludeLayoutView_Layout =
    {
        2130969477, 2130969590, 2130969591, 2130969592, 2130969593
    };
    public static final int[] ListSelector1 =
    {
        16842960, 2130968886
    };
    public static final int[] View1 =
    {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * The lone entry equals LoginActivityDesign[0] and SettingsItemView[1].
     */
    public static final int[] CircularImageView2 =
    {
        16843161
    };
    public static final int[] Layout =
    {
        2130968949
    };
    public static final int[] MessageForwardDesign =
    {
    };
    public static final int[] RecyclerViewScrollerSimple1 =
    {
        2130969858
    };
    /**
     * 16842994 at index 1 is also index 1 of HListView.
     */
    public static final int[] ScrimInsetsFrameLayout =
    {
        16842754, 16842994, 16843087
    };
    /**
     * 27 entries from 2130969646 to 2130969674 with 2130969668 and 2130969671 absent. Index i
     * holds 2130969646 + i for i up to 21, 2130969647 + i at indices 22 and 23, and 2130969648 + i
     * from index 24. For example, index 26 holds 2130969674.
     */
    public static final int[] FloatingActionButton2 =
    {
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650,
        2130969651,
        2130969652,
        2130969653,
        2130969654,
        2130969655,
        2130969656,
        2130969657,
        2130969658,
        2130969659,
        2130969660,
        2130969661,
        2130969662,
        2130969663,
        2130969664,
        2130969665,
        2130969666,
        2130969667,
        2130969669,
        2130969670,
        2130969672,
        2130969673,
        2130969674
    };
    public static final int[] MediaSwitch =
    {
    };
    public static final int[] ShowMoreTextView = new int[0];
    public static final int[] RoundedBackgroundImageView =
    {
        2130969730
    };
    public static final int[] CustomLinearLayout1 =
    {
    };
    public static final int[] ExpandIcon =
    {
        16842804, 2130969003, 2130969004
    };
    public static final int[] ViewGroup = new int[0];
    public static final int[] WeiboTextView =
    {
    };
    public static final int[] Layout1 =
    {
    };
    public static final int[] InboxBarDesign =
    {
    };
    /**
     * 2130968886 at index 0 is also index 1 of ListSelector1.
     */
    public static final int[] CircularImageView3 =
    {
        2130968886, 2130969519, 2130969520, 2130969521, 2130969522
    };
    public static final int[] TextView =
    {
        16842752, 16842970, 2130969455, 2130969458, 2130969745
    };
    public static final int[] SwitchPreference =
    {
        16842964, 2130968667, 2130968668
    };
    public static final int[] GridLayout =
    {
        16842948
    };
    public static final int[] HListView =
    {
        16842960, 16842994, 16842995
    };
    public static final int[] MessageContentDesign =
    {
    };
    /**
     * BubbleLayout, BubbleTextView and BubbleImageView split 2130968864 to 2130968877 between
     * them. Each of those fourteen values appears in exactly one of the three arrays, so an id's
     * array identifies it as belonging to this set.
     */
    public static final int[] BubbleLayout =
    {
        2130968864, 2130968866, 2130968867, 2130968873, 2130968874, 2130968876
    };
    public static final int[] BubbleTextView =
    {
        2130968865, 2130968869, 2130968870, 2130968871, 2130968872, 2130968877
    };
    public static final int[] BubbleImageView =
    {
        2130968868, 2130968875
    };
    /**
     * The single entry also appears in Theme.
     */
    public static final int[] CircularImageView4 =
    {
        2130968881
    };
}
