/*
 * Maps Leanback style, theme and text-appearance names to int resource IDs, giving Java code a
 * named constant to pass wherever an Android API takes a style resource, such as setTheme or
 * setTextAppearance. Every member is a public static final int with a literal initializer, so the
 * class has no mutable state and no required call order. Because these are compile-time constants,
 * the compiler copies the values into any class that reads them, so a changed value here reaches a
 * caller only once that caller is recompiled too. Each name mirrors a dotted style name with
 * underscores in place of the dots: TextAppearance_Leanback_Title stands for
 * TextAppearance.Leanback.Title.
 */
package androidx.leanback;

/**
 * The class is final and has only static fields, so callers read it as a constant table, for
 * example R$style.Theme_Leanback_Browse, and never subclass it. Its fields appear sorted by Java
 * name in character-code order, which puts an uppercase letter before an underscore. That is why
 * the listing order and the numeric order drift apart further down.
 */
public final class R$style
{
    /**
     * The text-appearance IDs run from 2132083199 to 2132083222 without a gap. The Base variant
     * listed second holds the highest value, 2132083222, one more than
     * TextAppearance_Leanback_Title at 2132083221. So the position of a field in this list says
     * nothing about its number, and code must never derive one ID by adding an offset to another.
     */
    public static final int TextAppearance_Leanback = 2132083199;
    public static final int TextAppearance_LeanbackBase = 2132083222;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2132083200;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2132083201;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132083202;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2132083203;
    public static final int TextAppearance_Leanback_ErrorMessage = 2132083204;
    public static final int TextAppearance_Leanback_Header = 2132083205;
    public static final int TextAppearance_Leanback_Header_Section = 2132083206;
    public static final int TextAppearance_Leanback_ImageCardView = 2132083207;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2132083208;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2132083209;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2132083210;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2132083211;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2132083212;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2132083213;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2132083214;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132083215;
    public static final int TextAppearance_Leanback_Row_Header = 2132083216;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2132083217;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2132083218;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2132083219;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2132083220;
    public static final int TextAppearance_Leanback_Title = 2132083221;
    /**
     * The AppCompat theme family uses the same suffixes as the Theme_Leanback family below:
     * Browse, Details, GuidedStep, Onboarding and VerticalGrid. Each pair holds its own distinct
     * ID, so a caller must pick the family it needs rather than convert an ID from one family to
     * the other.
     */
    public static final int Theme_AppCompat_Leanback = 2132083293;
    public static final int Theme_AppCompat_LeanbackBase = 2132083303;
    public static final int Theme_AppCompat_Leanback_Browse = 2132083294;
    public static final int Theme_AppCompat_Leanback_Details = 2132083295;
    public static final int Theme_AppCompat_Leanback_Details_NoSharedElementTransition = 2132083296;
    public static final int Theme_AppCompat_Leanback_GuidedStep = 2132083297;
    /**
     * GuidedStepBase is listed before GuidedStep_Half but holds 2132083300, above GuidedStep_Half
     * at 2132083298 and GuidedStep_HalfBase at 2132083299. Sorting places "B" before "_", yet the
     * numbering puts the dotted Half styles first.
     */
    public static final int Theme_AppCompat_Leanback_GuidedStepBase = 2132083300;
    public static final int Theme_AppCompat_Leanback_GuidedStep_Half = 2132083298;
    public static final int Theme_AppCompat_Leanback_GuidedStep_HalfBase = 2132083299;
    public static final int Theme_AppCompat_Leanback_Onboarding = 2132083301;
    public static final int Theme_AppCompat_Leanback_VerticalGrid = 2132083302;
    /**
     * This is the non-AppCompat counterpart of the block above, spanning 2132083318 to 2132083328.
     * Here too the Base entry, Theme_LeanbackBase, holds the top value even though it is listed
     * second.
     */
    public static final int Theme_Leanback = 2132083318;
    public static final int Theme_LeanbackBase = 2132083328;
    public static final int Theme_Leanback_Browse = 2132083319;
    public static final int Theme_Leanback_Details = 2132083320;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2132083321;
    public static final int Theme_Leanback_GuidedStep = 2132083322;
    public static final int Theme_Leanback_GuidedStepBase = 2132083325;
    public static final int Theme_Leanback_GuidedStep_Half = 2132083323;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2132083324;
    public static final int Theme_Leanback_Onboarding = 2132083326;
    public static final int Theme_Leanback_VerticalGrid = 2132083327;
    /**
     * The widget styles span 2132083607 to 2132083686. Widget_LeanbackBase again sits last
     * numerically, at 2132083686, while it is listed second.
     */
    public static final int Widget_Leanback = 2132083607;
    public static final int Widget_LeanbackBase = 2132083686;
    public static final int Widget_Leanback_BaseCardViewStyle = 2132083608;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2132083609;
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2132083610;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2132083611;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132083612;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2132083613;
    public static final int Widget_Leanback_ErrorMessageStyle = 2132083614;
    public static final int Widget_Leanback_GridItems = 2132083615;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2132083616;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2132083617;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2132083618;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2132083619;
    public static final int Widget_Leanback_GuidanceIconStyle = 2132083620;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2132083621;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132083622;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2132083623;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2132083624;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2132083625;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2132083626;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2132083627;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2132083628;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2132083629;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2132083630;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2132083631;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2132083632;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2132083633;
    public static final int Widget_Leanback_Header = 2132083634;
    public static final int Widget_Leanback_Header_Section = 2132083635;
    public static final int Widget_Leanback_Headers = 2132083636;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2132083637;
    public static final int Widget_Leanback_ImageCardView = 2132083638;
    /**
     * ImageCardViewStyle is listed ahead of the five ImageCardView_ sub-styles but holds
     * 2132083644, just above their range of 2132083639 to 2132083643. Someone who edits or
     * regenerates these fields must keep each value paired with its own name and must not renumber
     * them by position.
     */
    public static final int Widget_Leanback_ImageCardViewStyle = 2132083644;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2132083639;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2132083640;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2132083641;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2132083642;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2132083643;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2132083645;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2132083646;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2132083647;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2132083648;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2132083649;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2132083650;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2132083651;
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2132083652;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2132083653;
    /**
     * The picker styles share the PickerStyle prefix, with the date, PIN and time variants
     * numbered 2132083655 to 2132083657, right after the base PickerStyle at 2132083654.
     */
    public static final int Widget_Leanback_PickerStyle = 2132083654;
    public static final int Widget_Leanback_PickerStyle_DatePickerStyle = 2132083655;
    public static final int Widget_Leanback_PickerStyle_PinPickerStyle = 2132083656;
    public static final int Widget_Leanback_PickerStyle_TimePickerStyle = 2132083657;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2132083658;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2132083659;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2132083660;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2132083661;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132083662;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2132083663;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2132083664;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2132083665;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132083666;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2132083667;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132083668;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2132083669;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132083670;
    public static final int Widget_Leanback_PlaybackRow = 2132083671;
    public static final int Widget_Leanback_Row = 2132083672;
    public static final int Widget_Leanback_Row_Header = 2132083673;
    /**
     * HeaderDock is listed before Row_Header_Description but holds 2132083675, one more than
     * Row_Header_Description at 2132083674. This is another spot where the listing order and the
     * numeric order swap.
     */
    public static final int Widget_Leanback_Row_HeaderDock = 2132083675;
    public static final int Widget_Leanback_Row_Header_Description = 2132083674;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2132083676;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2132083677;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2132083678;
    public static final int Widget_Leanback_Rows = 2132083679;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2132083680;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2132083681;
    public static final int Widget_Leanback_Title = 2132083682;
    /**
     * TitleView, at 2132083685, follows Title_Icon (2132083683) and Title_Text (2132083684) in
     * value even though it is listed before them. Widget_Leanback_Title, at 2132083682, comes
     * first among the title styles.
     */
    public static final int Widget_Leanback_TitleView = 2132083685;
    public static final int Widget_Leanback_Title_Icon = 2132083683;
    public static final int Widget_Leanback_Title_Text = 2132083684;
}
