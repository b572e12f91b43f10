/*
 * Maps layout resource ids to the data binding objects that wrap inflated views. A static table
 * turns each R.layout id into a local number from 1 to 98. getDataBinder looks the id up, checks
 * that the root view carries the exact tag string expected for that layout, and then constructs
 * the matching binding from the component and the view. Layouts missing from the table yield null,
 * while a listed layout whose view has no tag or a different tag throws. collectDependencies
 * passes on the base adapters mapper from the data binding library so it is consulted alongside
 * this one; getLayoutId always answers 0 and convertBrIdToString always answers null.
 */
package com.garnero.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BannerBindingImpl;
import app.databinding.ProgramOverviewBindingImpl;
import app.databinding.BodyJoinButtonBinding;
import app.databinding.BodyItemBinding;
import app.databinding.BodyItemBinding2;
import app.databinding.BodyItemBindingImpl;
import app.databinding.ScheduleTimeBinding;
import app.databinding.BookTrainerBinding2;
import app.databinding.ExpertiseItemBinding2;
import app.databinding.SessionsBindingImpl;
import app.databinding.LanguageItemBinding4;
import app.databinding.OverviewBindingImpl;
import app.databinding.BookTrainerSessionBindingImpl;
import app.databinding.TrainerOverviewBindingImpl;
import app.databinding.ChooseTrainerItemBindingImpl;
import app.databinding.ChooseTrainerBinding;
import app.databinding.GoalsItemBinding;
import app.databinding.FilterItemBinding2;
import app.databinding.FilterItemBinding3;
import app.databinding.GoalsSuggestionBindingImpl;
import app.databinding.HomeSubscribeBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.HomeBannerBindingImpl;
import app.databinding.EnrolledItemBinding2;
import app.databinding.ProgramCardBindingImpl;
import app.databinding.HomeItemBinding;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.LanguageUrlsItemBindingImpl;
import app.databinding.LiveEnrollOverviewItemBinding;
import app.databinding.LiveClassItemBinding;
import app.databinding.LiveTimingItemBinding2;
import app.databinding.LiveTimingBinding;
import app.databinding.EnrolledBindingImpl;
import app.databinding.LiveEnrollListBinding;
import app.databinding.RescheduleDateItemBinding;
import app.databinding.TimeSlotBindingImpl;
import app.databinding.PlanItemBinding2;
import app.databinding.LiveDataBindingImpl;
import app.databinding.LiveEnrollClassBinding3;
import app.databinding.TopImageBinding2;
import app.databinding.LiveEnrollClassBindingImpl;
import app.databinding.LiveBannerItemBinding;
import app.databinding.LogoutCommentItemBinding;
import app.databinding.MindItemBinding2;
import app.databinding.MindBinding;
import app.databinding.MindBannerBindingImpl;
import app.databinding.MindProgramItemBinding;
import app.databinding.PlanItemBinding;
import app.databinding.MyGarneroItemBindingImpl;
import app.databinding.GoalsItemBinding2;
import app.databinding.PlansBindingImpl;
import app.databinding.GoalCardBinding;
import app.databinding.TipsBinding2;
import app.databinding.BookmarkItemBindingImpl;
import app.databinding.NotifyListItemBinding;
import app.databinding.NotifyItemBinding;
import app.databinding.UserDownloadItemBinding;
import app.databinding.ProgramOverviewBinding2;
import app.databinding.BenefitsBinding;
import app.databinding.PriceDetailsBinding2;
import app.databinding.TrainerItemBinding;
import app.databinding.RecommendationBindingImpl;
import app.databinding.ScheduledItemBinding;
import app.databinding.RescheduleTimeBinding;
import app.databinding.LiveRescheduleItemBindingImpl;
import app.databinding.TimeSlotBinding;
import app.databinding.HomeResumeCardBinding;
import app.databinding.ScheduleDayItemBinding;
import app.databinding.SearchItemBinding;
import app.databinding.SearchResultItemBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SearchResultBinding2;
import app.databinding.SearchResultItemBinding2;
import app.databinding.YogaItemBinding;
import app.databinding.LivePaymentDatesBindingImpl;
import app.databinding.TrainerQuestionBindingImpl;
import app.databinding.TrainerTimingBinding2;
import app.databinding.TrainerTypeBinding;
import app.databinding.SessionBinding;
import app.databinding.PopularFreeBinding;
import app.databinding.SubPlanItemBinding;
import app.databinding.TrainerPlanItemBinding;
import app.databinding.TrainerExpertiseItemBinding;
import app.databinding.LanguageItemBinding2;
import app.databinding.TrainerDetailsBinding;
import app.databinding.TrainerOverviewBinding4;
import app.databinding.TrainerPlanBinding;
import app.databinding.TrainerPlanAboutBindingImpl;
import app.databinding.ReviewRatingBindingImpl;
import app.databinding.TrainerSessionItemBinding;
import app.databinding.TrainerDetailsBinding3;
import app.databinding.UpgradeSubscriptionBindingImpl;
import app.databinding.GoalsProgressBinding2;
import app.databinding.ProgramTopImageBinding2;
import app.databinding.YogaFormItemBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ProgramRightImageBindingImpl;
import app.databinding.ProgramDetailsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of DataBinderMapper covering the 98 layouts put into the static table below; that table
 * is its only state and is filled once when the class loads. Adding a layout takes three pieces
 * kept in step: a new constant, a put into the table, and a case in the right switch group of
 * getDataBinder. Without the put, the lookup gives 0 and the layout yields null. Without the case,
 * the call falls out of the switch and also yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 98 in the alphabetical order of the resource names. 0
   * stays unused because the lookup table returns 0 for an absent key, and getDataBinder treats
   * only values above 0 as found. Each number also picks its switch group through (id - 1) / 50,
   * so renumbering can move a layout from one switch to the other.
   */
  private static final int LAYOUT_BANNERADAPTER = 1;

  private static final int LAYOUT_BENEFITSADAPTER = 2;

  private static final int LAYOUT_BODYSUBSCRIPTIONADAPTER = 3;

  private static final int LAYOUT_BODYFORMSADAPTER = 4;

  private static final int LAYOUT_BODYPROGRAMADAPTER = 5;

  private static final int LAYOUT_BODYTITLEADAPTER = 6;

  private static final int LAYOUT_BOOKONETIMINGADAPTER = 7;

  private static final int LAYOUT_BOOKONETRAINERTITLEADAPTER = 8;

  private static final int LAYOUT_BOOKTRAINEREXPERTISEADAPTER = 9;

  private static final int LAYOUT_BOOKTRAINEREXPERTISETITLEADAPTER = 10;

  private static final int LAYOUT_BOOKTRAINERLANGUAGEADAPTER = 11;

  private static final int LAYOUT_BOOKTRAINERPARAGRAPHADAPTER = 12;

  private static final int LAYOUT_BOOKTRAINERSESSIONADAPTER = 13;

  private static final int LAYOUT_BOOKTRAINERTITLEADAPTER = 14;

  private static final int LAYOUT_CHOOSETRAINERADAPTER = 15;

  private static final int LAYOUT_CHOOSETRAINERTITLEADAPTER = 16;

  private static final int LAYOUT_EDITGOALSADAPTER = 17;

  private static final int LAYOUT_FILTERADAPTER = 18;

  /**
   * Number 19 sits next to LAYOUT_FILTERADAPTER (18). The two differ only by the resource names
   * filter_adapter and filtered_adapter, so their puts and tag strings must not be swapped when
   * either is edited.
   */
  private static final int LAYOUT_FILTEREDADAPTER = 19;

  private static final int LAYOUT_GOALSSUGGESTIONADAPTER = 20;

  private static final int LAYOUT_HOMESUBSCRIPTIONADAPTER = 21;

  private static final int LAYOUT_HOMEWEEKPROGRESSADAPTER = 22;

  private static final int LAYOUT_HOMEBANNERADAPTER = 23;

  private static final int LAYOUT_HOMELIVEADAPTER = 24;

  private static final int LAYOUT_HOMEPROGRAMADAPTER = 25;

  private static final int LAYOUT_HOMETITLEADAPTER = 26;

  private static final int LAYOUT_LANGUAGECHANGEADAPTER = 27;

  private static final int LAYOUT_LANGUAGEITEMADAPTER = 28;

  private static final int LAYOUT_LIVEBENEFITSADAPTER = 29;

  private static final int LAYOUT_LIVECLASSADAPTER = 30;

  private static final int LAYOUT_LIVECLASSENROLLADAPTER = 31;

  private static final int LAYOUT_LIVECLASSTITLEADAPTER = 32;

  private static final int LAYOUT_LIVEENROLLADAPTER = 33;

  private static final int LAYOUT_LIVEENROLLTITLEADAPTER = 34;

  private static final int LAYOUT_LIVERESCHEDULEDATEADAPTER = 35;

  private static final int LAYOUT_LIVESCHEDULETIMEADAPTER = 36;

  private static final int LAYOUT_LIVESUBSCRIPTIONADAPTER = 37;

  private static final int LAYOUT_LIVETITLEADAPTER = 38;

  private static final int LAYOUT_LIVEYOGITITLEADAPTER = 39;

  private static final int LAYOUT_LIVEYOURYOGIRIGHTADAPTER = 40;

  private static final int LAYOUT_LIVEYOURYOGITOPADAPTER = 41;

  private static final int LAYOUT_LIVEBANNERADAPTER = 42;

  private static final int LAYOUT_LOGOUTADAPTER = 43;

  private static final int LAYOUT_MINDADAPTER = 44;

  private static final int LAYOUT_MINDSUBSCRIPTIONADAPTER = 45;

  private static final int LAYOUT_MINDBANNERADAPTER = 46;

  private static final int LAYOUT_MINDVIEWADAPTER = 47;

  private static final int LAYOUT_MYPLANSADAPTER = 48;

  /**
   * Despite its MYSARVA name, this constant is registered in the static block against a resource
   * whose name does not contain MYSARVA. The constant's name plays no part at run time; only the
   * put and the tag string in its case link it to a layout. The same holds for the four MYSARVA
   * constants that follow, numbers 50 to 53.
   */
  private static final int LAYOUT_MYSARVAADAPTER = 49;

  /**
   * At 50 this is the last number for which (id - 1) / 50 is 0: (50 - 1) / 50 = 49 / 50 = 0 with
   * integer division. Its case therefore belongs in the first switch.
   */
  private static final int LAYOUT_MYSARVAGOALSADAPTER = 50;

  /**
   * 51 is the first number of the second group, since (51 - 1) / 50 = 50 / 50 = 1. Its case
   * therefore sits in the methodIndex == 1 switch, and moving it into the first switch would make
   * it unreachable.
   */
  private static final int LAYOUT_MYSARVAPLANSADAPTER = 51;

  private static final int LAYOUT_MYSARVARESUMEADAPTER = 52;

  private static final int LAYOUT_MYSARVATIPSADAPTER = 53;

  /**
   * Number 54 is the one MYSARVA constant whose resource name, mysarva_bookmark_adapter, carries
   * the same prefix as the constant.
   */
  private static final int LAYOUT_MYSARVABOOKMARKADAPTER = 54;

  private static final int LAYOUT_NOTIFICATIONTITLEADAPTER = 55;

  private static final int LAYOUT_NOTIFICATIONTYPEADAPTER = 56;

  private static final int LAYOUT_OFFLINEDOWNLOADADAPTER = 57;

  private static final int LAYOUT_OVERVIEWADAPTER = 58;

  private static final int LAYOUT_PAYMENTADAPTER = 59;

  private static final int LAYOUT_PRICEDETAILSADAPTER = 60;

  private static final int LAYOUT_RECOMMENDEDADAPTER = 61;

  private static final int LAYOUT_RECOMMENDEDTITLEADAPTER = 62;

  private static final int LAYOUT_RESCHEDULEADAPTER = 63;

  private static final int LAYOUT_RESCHEDULEDATEADAPTER = 64;

  private static final int LAYOUT_RESCHEDULESCREENADAPTER = 65;

  private static final int LAYOUT_RESCHEDULETRAINERTIMEADAPTER = 66;

  private static final int LAYOUT_RESUMEADAPTER = 67;

  private static final int LAYOUT_SCHEDULEADAPTER = 68;

  private static final int LAYOUT_SEARCHADAPTER = 69;

  private static final int LAYOUT_SEARCHLIVEADAPTER = 70;

  private static final int LAYOUT_SEARCHLIVETITLEADAPTER = 71;

  private static final int LAYOUT_SEARCHMULTIPLETITLEADAPTER = 72;

  private static final int LAYOUT_SEARCHMULTIPLETYPEADAPTER = 73;

  private static final int LAYOUT_SEARCHYOGAADAPTER = 74;

  private static final int LAYOUT_SELECTTRAINERDATEADAPTER = 75;

  private static final int LAYOUT_SELECTTRAINERQUERYADAPTER = 76;

  private static final int LAYOUT_SELECTTRAINERTIMEADAPTER = 77;

  private static final int LAYOUT_SELECTTRAINERTITLEADAPTER = 78;

  private static final int LAYOUT_SESSIONADAPTER = 79;

  private static final int LAYOUT_SUBSCRIPTIONADAPTER = 80;

  /**
   * The only constant whose resource lacks the _adapter suffix. Its resource is
   * subscription_plan_item, so its expected tag is layout/subscription_plan_item_0.
   */
  private static final int LAYOUT_SUBSCRIPTIONPLANITEM = 81;

  private static final int LAYOUT_TRAINERBOTTOMSHEETADAPTER = 82;

  private static final int LAYOUT_TRAINEREXPERTISEADAPTER = 83;

  private static final int LAYOUT_TRAINERLANGUAGEADAPTER = 84;

  private static final int LAYOUT_TRAINERLANGUAGETITLEADAPTER = 85;

  private static final int LAYOUT_TRAINERPARAGRAPHADAPTER = 86;

  private static final int LAYOUT_TRAINERPLANADAPTER = 87;

  private static final int LAYOUT_TRAINERPLANDESCRIPTIONADAPTER = 88;

  private static final int LAYOUT_TRAINERRATINGADAPTER = 89;

  private static final int LAYOUT_TRAINERSESSIONADAPTER = 90;

  private static final int LAYOUT_TRAINERTITLEADAPTER = 91;

  private static final int LAYOUT_UPGRADESUBSCRIPTIONADAPTER = 92;

  private static final int LAYOUT_WEEKPROGRESSADAPTER = 93;

  private static final int LAYOUT_YOGAADAPTER = 94;

  private static final int LAYOUT_YOGAFORMADAPTER = 95;

  private static final int LAYOUT_YOGASEARCHADAPTER = 96;

  private static final int LAYOUT_YOURYOGISADAPTER = 97;

  /**
   * 98 is the highest number and equals both the number of layouts and the initial capacity of the
   * lookup table. It still falls in the second group: (98 - 1) / 50 = 97 / 50 = 1.
   */
  private static final int LAYOUT_YOURYOGISTITLEADAPTER = 98;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray maps int
   * to int without boxing, and its single-argument get returns 0 for an absent key, which is why
   * no local number is 0. The initial capacity of 98 matches the number of puts in the static
   * block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // on this class. A put with a key that is already present replaces the old value, so each
    // layout resource must appear only once. In this block every resource name is distinct and
    // every local number is used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_adapter, LAYOUT_BANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefits_adapter, LAYOUT_BENEFITSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_subscription_adapter, LAYOUT_BODYSUBSCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bodyforms_adapter, LAYOUT_BODYFORMSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bodyprogram_adapter, LAYOUT_BODYPROGRAMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bodytitle_adapter, LAYOUT_BODYTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_one_timing_adapter, LAYOUT_BOOKONETIMINGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_one_trainer_title_adapter, LAYOUT_BOOKONETRAINERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_expertise_adapter, LAYOUT_BOOKTRAINEREXPERTISEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_expertise_title_adapter, LAYOUT_BOOKTRAINEREXPERTISETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_language_adapter, LAYOUT_BOOKTRAINERLANGUAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_paragraph_adapter, LAYOUT_BOOKTRAINERPARAGRAPHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_session_adapter, LAYOUT_BOOKTRAINERSESSIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_trainer_title_adapter, LAYOUT_BOOKTRAINERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_trainer_adapter, LAYOUT_CHOOSETRAINERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_trainer_title_adapter, LAYOUT_CHOOSETRAINERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_goals_adapter, LAYOUT_EDITGOALSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_adapter, LAYOUT_FILTERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtered_adapter, LAYOUT_FILTEREDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goals_suggestion_adapter, LAYOUT_GOALSSUGGESTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_subscription_adapter, LAYOUT_HOMESUBSCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_week_progress_adapter, LAYOUT_HOMEWEEKPROGRESSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homebanner_adapter, LAYOUT_HOMEBANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homelive_adapter, LAYOUT_HOMELIVEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homeprogram_adapter, LAYOUT_HOMEPROGRAMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hometitle_adapter, LAYOUT_HOMETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_change_adapter, LAYOUT_LANGUAGECHANGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item_adapter, LAYOUT_LANGUAGEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_benefits_adapter, LAYOUT_LIVEBENEFITSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_class_adapter, LAYOUT_LIVECLASSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_class_enroll_adapter, LAYOUT_LIVECLASSENROLLADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_class_title_adapter, LAYOUT_LIVECLASSTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_enroll_adapter, LAYOUT_LIVEENROLLADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_enroll_title_adapter, LAYOUT_LIVEENROLLTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_reschedule_date_adapter, LAYOUT_LIVERESCHEDULEDATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_schedule_time_adapter, LAYOUT_LIVESCHEDULETIMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_subscription_adapter, LAYOUT_LIVESUBSCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_title_adapter, LAYOUT_LIVETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_yogi_title_adapter, LAYOUT_LIVEYOGITITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_your_yogi_right_adapter, LAYOUT_LIVEYOURYOGIRIGHTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_your_yogi_top_adapter, LAYOUT_LIVEYOURYOGITOPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livebanner_adapter, LAYOUT_LIVEBANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_adapter, LAYOUT_LOGOUTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mind_adapter, LAYOUT_MINDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mind_subscription_adapter, LAYOUT_MINDSUBSCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mindbanner_adapter, LAYOUT_MINDBANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mindview_adapter, LAYOUT_MINDVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_plans_adapter, LAYOUT_MYPLANSADAPTER);
    // This and the next four puts tie resources with a prefix other than mysarva_ to the MYSARVA
    // constants 49 to 53. The bookmark put that follows them keeps mysarva_ in its resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_garnero_adapter, LAYOUT_MYSARVAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_garnero_goals_adapter, LAYOUT_MYSARVAGOALSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_garnero_plans_adapter, LAYOUT_MYSARVAPLANSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_garnero_resume_adapter, LAYOUT_MYSARVARESUMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_garnero_tips_adapter, LAYOUT_MYSARVATIPSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysarva_bookmark_adapter, LAYOUT_MYSARVABOOKMARKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_title_adapter, LAYOUT_NOTIFICATIONTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_type_adapter, LAYOUT_NOTIFICATIONTYPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_download_adapter, LAYOUT_OFFLINEDOWNLOADADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_adapter, LAYOUT_OVERVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_adapter, LAYOUT_PAYMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_details_adapter, LAYOUT_PRICEDETAILSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_adapter, LAYOUT_RECOMMENDEDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_title_adapter, LAYOUT_RECOMMENDEDTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reschedule_adapter, LAYOUT_RESCHEDULEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reschedule_date_adapter, LAYOUT_RESCHEDULEDATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reschedule_screen_adapter, LAYOUT_RESCHEDULESCREENADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reschedule_trainer_time_adapter, LAYOUT_RESCHEDULETRAINERTIMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_adapter, LAYOUT_RESUMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_adapter, LAYOUT_SCHEDULEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adapter, LAYOUT_SEARCHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_live_adapter, LAYOUT_SEARCHLIVEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_live_title_adapter, LAYOUT_SEARCHLIVETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_multiple_title_adapter, LAYOUT_SEARCHMULTIPLETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_multiple_type_adapter, LAYOUT_SEARCHMULTIPLETYPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_yoga_adapter, LAYOUT_SEARCHYOGAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_trainer_date_adapter, LAYOUT_SELECTTRAINERDATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_trainer_query_adapter, LAYOUT_SELECTTRAINERQUERYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_trainer_time_adapter, LAYOUT_SELECTTRAINERTIMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_trainer_title_adapter, LAYOUT_SELECTTRAINERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_adapter, LAYOUT_SESSIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_adapter, LAYOUT_SUBSCRIPTIONADAPTER);
    // Number 81 is registered for a resource without the _adapter suffix. Lookup does not depend
    // on the name's shape; it only requires the R.layout id to be put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_plan_item, LAYOUT_SUBSCRIPTIONPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_bottom_sheet_adapter, LAYOUT_TRAINERBOTTOMSHEETADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_expertise_adapter, LAYOUT_TRAINEREXPERTISEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_language_adapter, LAYOUT_TRAINERLANGUAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_language_title_adapter, LAYOUT_TRAINERLANGUAGETITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_paragraph_adapter, LAYOUT_TRAINERPARAGRAPHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_plan_adapter, LAYOUT_TRAINERPLANADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_plan_description_adapter, LAYOUT_TRAINERPLANDESCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_rating_adapter, LAYOUT_TRAINERRATINGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_session_adapter, LAYOUT_TRAINERSESSIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainer_title_adapter, LAYOUT_TRAINERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_subscription_adapter, LAYOUT_UPGRADESUBSCRIPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_progress_adapter, LAYOUT_WEEKPROGRESSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yoga_adapter, LAYOUT_YOGAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yogaform_adapter, LAYOUT_YOGAFORMADAPTER);
    // yogasearch_adapter (96) and search_yoga_adapter (74) are separate resources with separate
    // numbers and separate tag strings, despite the similar names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yogasearch_adapter, LAYOUT_YOGASEARCHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_yogis_adapter, LAYOUT_YOURYOGISADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_yogis_title_adapter, LAYOUT_YOURYOGISTITLEADAPTER);
  }

  /**
   * Builds the binding for one inflated root view. The layout id selects a local number, the
   * view's tag must equal the string expected for that layout, and then the matching binding class
   * is constructed. Returns null for layouts this mapper does not list. Throws for a listed layout
   * whose view is untagged or tagged for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the R.layout id into a local number. A layout that was never put into the table,
    // for example one belonging to another module, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values count as found layouts. On a 0 result the whole block is skipped, the
    // view is never touched, and the method returns null to signal that this mapper has no binding
    // for the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed, so an untagged view of an
      // unlisted layout never throws. The view itself must not be null at this point, or getTag
      // throws NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before either switch runs. A wrong
      // tag instead throws IllegalArgumentException whose message names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1 through 50 give 0 here. banner_adapter (1) gives (1 - 1) / 50 = 0, and
      // LAYOUT_MYSARVAGOALSADAPTER (50) gives 49 / 50 = 0. A case placed in this switch for a
      // number outside that range could never be reached.
      if(methodIndex == 0) {
        // Every case in this switch either returns a new binding or throws, so a matched case
        // never falls through to the next case or out of the switch.
        switch(localizedLayoutId) {
          case  LAYOUT_BANNERADAPTER: {
            // The literal is the receiver of equals, so a tag of any other type, including a
            // non-String object, gives false instead of an exception. A match needs the exact text
            // layout/, then the resource name, then _0.
            if ("layout/banner_adapter_0".equals(tag)) {
              // A fresh binding is constructed on every call and nothing is cached, so two calls
              // for the same view give two separate binding objects. The component argument is
              // passed into the constructor unchanged.
              return new BannerBindingImpl(component, view);
            }
            // The message builds the received tag into its text by string concatenation, so a tag
            // meant for another layout shows up in the exception and helps locate the mismatched
            // view.
            throw new IllegalArgumentException("The tag for banner_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFITSADAPTER: {
            if ("layout/benefits_adapter_0".equals(tag)) {
              return new ProgramOverviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for benefits_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BODYSUBSCRIPTIONADAPTER: {
            if ("layout/body_subscription_adapter_0".equals(tag)) {
              return new BodyJoinButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for body_subscription_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BODYFORMSADAPTER: {
            if ("layout/bodyforms_adapter_0".equals(tag)) {
              return new BodyItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bodyforms_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BODYPROGRAMADAPTER: {
            if ("layout/bodyprogram_adapter_0".equals(tag)) {
              return new BodyItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for bodyprogram_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BODYTITLEADAPTER: {
            if ("layout/bodytitle_adapter_0".equals(tag)) {
              return new BodyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bodytitle_adapter is invalid. Received: " + tag);
          }
          // book_one_timing_adapter is number 7, and (7 - 1) / 50 = 0 places it in this first
          // group.
          case  LAYOUT_BOOKONETIMINGADAPTER: {
            if ("layout/book_one_timing_adapter_0".equals(tag)) {
              return new ScheduleTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for book_one_timing_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKONETRAINERTITLEADAPTER: {
            if ("layout/book_one_trainer_title_adapter_0".equals(tag)) {
              return new BookTrainerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for book_one_trainer_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINEREXPERTISEADAPTER: {
            if ("layout/book_trainer_expertise_adapter_0".equals(tag)) {
              return new ExpertiseItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_expertise_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINEREXPERTISETITLEADAPTER: {
            if ("layout/book_trainer_expertise_title_adapter_0".equals(tag)) {
              return new SessionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_expertise_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINERLANGUAGEADAPTER: {
            if ("layout/book_trainer_language_adapter_0".equals(tag)) {
              return new LanguageItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_language_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINERPARAGRAPHADAPTER: {
            if ("layout/book_trainer_paragraph_adapter_0".equals(tag)) {
              return new OverviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_paragraph_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINERSESSIONADAPTER: {
            if ("layout/book_trainer_session_adapter_0".equals(tag)) {
              return new BookTrainerSessionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_session_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKTRAINERTITLEADAPTER: {
            if ("layout/book_trainer_title_adapter_0".equals(tag)) {
              return new TrainerOverviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for book_trainer_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_CHOOSETRAINERADAPTER: {
            if ("layout/choose_trainer_adapter_0".equals(tag)) {
              return new ChooseTrainerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for choose_trainer_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_CHOOSETRAINERTITLEADAPTER: {
            if ("layout/choose_trainer_title_adapter_0".equals(tag)) {
              return new ChooseTrainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for choose_trainer_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_EDITGOALSADAPTER: {
            if ("layout/edit_goals_adapter_0".equals(tag)) {
              return new GoalsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_goals_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERADAPTER: {
            if ("layout/filter_adapter_0".equals(tag)) {
              return new FilterItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTEREDADAPTER: {
            if ("layout/filtered_adapter_0".equals(tag)) {
              return new FilterItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for filtered_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_GOALSSUGGESTIONADAPTER: {
            if ("layout/goals_suggestion_adapter_0".equals(tag)) {
              return new GoalsSuggestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for goals_suggestion_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMESUBSCRIPTIONADAPTER: {
            if ("layout/home_subscription_adapter_0".equals(tag)) {
              return new HomeSubscribeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_subscription_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEWEEKPROGRESSADAPTER: {
            if ("layout/home_week_progress_adapter_0".equals(tag)) {
              return new ProgressItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_week_progress_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEBANNERADAPTER: {
            if ("layout/homebanner_adapter_0".equals(tag)) {
              return new HomeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for homebanner_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELIVEADAPTER: {
            if ("layout/homelive_adapter_0".equals(tag)) {
              return new EnrolledItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for homelive_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPROGRAMADAPTER: {
            if ("layout/homeprogram_adapter_0".equals(tag)) {
              return new ProgramCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for homeprogram_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMETITLEADAPTER: {
            if ("layout/hometitle_adapter_0".equals(tag)) {
              return new HomeItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for hometitle_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGECHANGEADAPTER: {
            if ("layout/language_change_adapter_0".equals(tag)) {
              return new LanguageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for language_change_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGEITEMADAPTER: {
            if ("layout/language_item_adapter_0".equals(tag)) {
              return new LanguageUrlsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for language_item_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEBENEFITSADAPTER: {
            if ("layout/live_benefits_adapter_0".equals(tag)) {
              return new LiveEnrollOverviewItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_benefits_adapter is invalid. Received: " + tag);
          }
          // live_class_adapter is number 30. (30 - 1) / 50 = 29 / 50 = 0, so it belongs to the
          // first switch.
          case  LAYOUT_LIVECLASSADAPTER: {
            if ("layout/live_class_adapter_0".equals(tag)) {
              return new LiveClassItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_class_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVECLASSENROLLADAPTER: {
            if ("layout/live_class_enroll_adapter_0".equals(tag)) {
              return new LiveTimingItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for live_class_enroll_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVECLASSTITLEADAPTER: {
            if ("layout/live_class_title_adapter_0".equals(tag)) {
              return new LiveTimingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_class_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEENROLLADAPTER: {
            if ("layout/live_enroll_adapter_0".equals(tag)) {
              return new EnrolledBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_enroll_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEENROLLTITLEADAPTER: {
            if ("layout/live_enroll_title_adapter_0".equals(tag)) {
              return new LiveEnrollListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_enroll_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVERESCHEDULEDATEADAPTER: {
            if ("layout/live_reschedule_date_adapter_0".equals(tag)) {
              return new RescheduleDateItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_reschedule_date_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVESCHEDULETIMEADAPTER: {
            if ("layout/live_schedule_time_adapter_0".equals(tag)) {
              return new TimeSlotBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_schedule_time_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVESUBSCRIPTIONADAPTER: {
            if ("layout/live_subscription_adapter_0".equals(tag)) {
              return new PlanItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for live_subscription_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVETITLEADAPTER: {
            if ("layout/live_title_adapter_0".equals(tag)) {
              return new LiveDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEYOGITITLEADAPTER: {
            if ("layout/live_yogi_title_adapter_0".equals(tag)) {
              return new LiveEnrollClassBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for live_yogi_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEYOURYOGIRIGHTADAPTER: {
            if ("layout/live_your_yogi_right_adapter_0".equals(tag)) {
              return new TopImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for live_your_yogi_right_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEYOURYOGITOPADAPTER: {
            if ("layout/live_your_yogi_top_adapter_0".equals(tag)) {
              return new LiveEnrollClassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_your_yogi_top_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEBANNERADAPTER: {
            if ("layout/livebanner_adapter_0".equals(tag)) {
              return new LiveBannerItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for livebanner_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGOUTADAPTER: {
            if ("layout/logout_adapter_0".equals(tag)) {
              return new LogoutCommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for logout_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MINDADAPTER: {
            if ("layout/mind_adapter_0".equals(tag)) {
              return new MindItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for mind_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MINDSUBSCRIPTIONADAPTER: {
            if ("layout/mind_subscription_adapter_0".equals(tag)) {
              return new MindBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for mind_subscription_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MINDBANNERADAPTER: {
            if ("layout/mindbanner_adapter_0".equals(tag)) {
              return new MindBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mindbanner_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MINDVIEWADAPTER: {
            if ("layout/mindview_adapter_0".equals(tag)) {
              return new MindProgramItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for mindview_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MYPLANSADAPTER: {
            if ("layout/my_plans_adapter_0".equals(tag)) {
              return new PlanItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for my_plans_adapter is invalid. Received: " + tag);
          }
          // The tag checked here comes from the resource name, not from the MYSARVA constant.
          // Renaming the constant therefore changes nothing at run time, while renaming the layout
          // resource needs both its put and this string changed.
          case  LAYOUT_MYSARVAADAPTER: {
            if ("layout/my_garnero_adapter_0".equals(tag)) {
              return new MyGarneroItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_garnero_adapter is invalid. Received: " + tag);
          }
          // Number 50 closes the first group; with this case the first switch covers each number
          // from 1 to 50 exactly once.
          case  LAYOUT_MYSARVAGOALSADAPTER: {
            if ("layout/my_garnero_goals_adapter_0".equals(tag)) {
              return new GoalsItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for my_garnero_goals_adapter is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when the first test failed, this branch takes numbers 51 to 98.
      // LAYOUT_MYSARVAPLANSADAPTER (51) gives 50 / 50 = 1, and your_yogis_title_adapter (98) gives
      // 97 / 50 = 1. A number of 101 or more would give 2, match neither test and end in the final
      // return null.
      if(methodIndex == 1) {
        // As in the first switch, each case returns or throws, and there is one case for each
        // number from 51 to 98.
        switch(localizedLayoutId) {
          case  LAYOUT_MYSARVAPLANSADAPTER: {
            if ("layout/my_garnero_plans_adapter_0".equals(tag)) {
              return new PlansBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_garnero_plans_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MYSARVARESUMEADAPTER: {
            if ("layout/my_garnero_resume_adapter_0".equals(tag)) {
              return new GoalCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for my_garnero_resume_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MYSARVATIPSADAPTER: {
            if ("layout/my_garnero_tips_adapter_0".equals(tag)) {
              return new TipsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for my_garnero_tips_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_MYSARVABOOKMARKADAPTER: {
            // Unlike the MYSARVA cases just before it, this layout's resource name begins with
            // mysarva_, and the tag string follows that resource name.
            if ("layout/mysarva_bookmark_adapter_0".equals(tag)) {
              return new BookmarkItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mysarva_bookmark_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONTITLEADAPTER: {
            if ("layout/notification_title_adapter_0".equals(tag)) {
              return new NotifyListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONTYPEADAPTER: {
            if ("layout/notification_type_adapter_0".equals(tag)) {
              return new NotifyItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_type_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_OFFLINEDOWNLOADADAPTER: {
            if ("layout/offline_download_adapter_0".equals(tag)) {
              return new UserDownloadItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for offline_download_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_OVERVIEWADAPTER: {
            if ("layout/overview_adapter_0".equals(tag)) {
              return new ProgramOverviewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for overview_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_PAYMENTADAPTER: {
            if ("layout/payment_adapter_0".equals(tag)) {
              return new BenefitsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for payment_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_PRICEDETAILSADAPTER: {
            if ("layout/price_details_adapter_0".equals(tag)) {
              return new PriceDetailsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for price_details_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RECOMMENDEDADAPTER: {
            if ("layout/recommended_adapter_0".equals(tag)) {
              return new TrainerItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for recommended_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RECOMMENDEDTITLEADAPTER: {
            if ("layout/recommended_title_adapter_0".equals(tag)) {
              return new RecommendationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recommended_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RESCHEDULEADAPTER: {
            if ("layout/reschedule_adapter_0".equals(tag)) {
              return new ScheduledItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for reschedule_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RESCHEDULEDATEADAPTER: {
            if ("layout/reschedule_date_adapter_0".equals(tag)) {
              return new RescheduleTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for reschedule_date_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RESCHEDULESCREENADAPTER: {
            if ("layout/reschedule_screen_adapter_0".equals(tag)) {
              return new LiveRescheduleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reschedule_screen_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RESCHEDULETRAINERTIMEADAPTER: {
            if ("layout/reschedule_trainer_time_adapter_0".equals(tag)) {
              return new TimeSlotBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for reschedule_trainer_time_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_RESUMEADAPTER: {
            if ("layout/resume_adapter_0".equals(tag)) {
              return new HomeResumeCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for resume_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEADAPTER: {
            if ("layout/schedule_adapter_0".equals(tag)) {
              return new ScheduleDayItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for schedule_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHADAPTER: {
            if ("layout/search_adapter_0".equals(tag)) {
              // search_adapter is number 69. (69 - 1) / 50 = 68 / 50 = 1, so its case must stay in
              // this second switch.
              return new SearchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for search_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHLIVEADAPTER: {
            if ("layout/search_live_adapter_0".equals(tag)) {
              return new SearchResultItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for search_live_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHLIVETITLEADAPTER: {
            if ("layout/search_live_title_adapter_0".equals(tag)) {
              return new SearchResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for search_live_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHMULTIPLETITLEADAPTER: {
            if ("layout/search_multiple_title_adapter_0".equals(tag)) {
              return new SearchResultBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for search_multiple_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHMULTIPLETYPEADAPTER: {
            if ("layout/search_multiple_type_adapter_0".equals(tag)) {
              return new SearchResultItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for search_multiple_type_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHYOGAADAPTER: {
            if ("layout/search_yoga_adapter_0".equals(tag)) {
              return new YogaItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for search_yoga_adapter is invalid. Received: " + tag);
          }
          // select_trainer_date_adapter is number 75. (75 - 1) / 50 = 74 / 50, which truncates to
          // 1, so its case belongs to this switch.
          case  LAYOUT_SELECTTRAINERDATEADAPTER: {
            if ("layout/select_trainer_date_adapter_0".equals(tag)) {
              return new LivePaymentDatesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_trainer_date_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTTRAINERQUERYADAPTER: {
            if ("layout/select_trainer_query_adapter_0".equals(tag)) {
              return new TrainerQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_trainer_query_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTTRAINERTIMEADAPTER: {
            if ("layout/select_trainer_time_adapter_0".equals(tag)) {
              return new TrainerTimingBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for select_trainer_time_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTTRAINERTITLEADAPTER: {
            if ("layout/select_trainer_title_adapter_0".equals(tag)) {
              return new TrainerTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for select_trainer_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SESSIONADAPTER: {
            if ("layout/session_adapter_0".equals(tag)) {
              return new SessionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for session_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_SUBSCRIPTIONADAPTER: {
            if ("layout/subscription_adapter_0".equals(tag)) {
              return new PopularFreeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for subscription_adapter is invalid. Received: " + tag);
          }
          // The expected tag for number 81 ends in item_0 rather than adapter_0, because the tag
          // text is built from the resource name subscription_plan_item.
          case  LAYOUT_SUBSCRIPTIONPLANITEM: {
            if ("layout/subscription_plan_item_0".equals(tag)) {
              return new SubPlanItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for subscription_plan_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERBOTTOMSHEETADAPTER: {
            if ("layout/trainer_bottom_sheet_adapter_0".equals(tag)) {
              return new TrainerPlanItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_bottom_sheet_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINEREXPERTISEADAPTER: {
            if ("layout/trainer_expertise_adapter_0".equals(tag)) {
              return new TrainerExpertiseItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_expertise_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERLANGUAGEADAPTER: {
            if ("layout/trainer_language_adapter_0".equals(tag)) {
              return new LanguageItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_language_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERLANGUAGETITLEADAPTER: {
            if ("layout/trainer_language_title_adapter_0".equals(tag)) {
              return new TrainerDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_language_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERPARAGRAPHADAPTER: {
            if ("layout/trainer_paragraph_adapter_0".equals(tag)) {
              return new TrainerOverviewBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_paragraph_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERPLANADAPTER: {
            if ("layout/trainer_plan_adapter_0".equals(tag)) {
              return new TrainerPlanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_plan_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERPLANDESCRIPTIONADAPTER: {
            if ("layout/trainer_plan_description_adapter_0".equals(tag)) {
              return new TrainerPlanAboutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_plan_description_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERRATINGADAPTER: {
            if ("layout/trainer_rating_adapter_0".equals(tag)) {
              return new ReviewRatingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_rating_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERSESSIONADAPTER: {
            if ("layout/trainer_session_adapter_0".equals(tag)) {
              return new TrainerSessionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_session_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINERTITLEADAPTER: {
            if ("layout/trainer_title_adapter_0".equals(tag)) {
              return new TrainerDetailsBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for trainer_title_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_UPGRADESUBSCRIPTIONADAPTER: {
            if ("layout/upgrade_subscription_adapter_0".equals(tag)) {
              return new UpgradeSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for upgrade_subscription_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_WEEKPROGRESSADAPTER: {
            if ("layout/week_progress_adapter_0".equals(tag)) {
              return new GoalsProgressBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for week_progress_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_YOGAADAPTER: {
            if ("layout/yoga_adapter_0".equals(tag)) {
              return new ProgramTopImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for yoga_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_YOGAFORMADAPTER: {
            if ("layout/yogaform_adapter_0".equals(tag)) {
              return new YogaFormItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for yogaform_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_YOGASEARCHADAPTER: {
            if ("layout/yogasearch_adapter_0".equals(tag)) {
              return new ClickableTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for yogasearch_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_YOURYOGISADAPTER: {
            if ("layout/your_yogis_adapter_0".equals(tag)) {
              return new ProgramRightImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for your_yogis_adapter is invalid. Received: " + tag);
          }
          // Number 98 is the last case; with it the second switch covers 51 through 98.
          case  LAYOUT_YOURYOGISTITLEADAPTER: {
            if ("layout/your_yogis_title_adapter_0".equals(tag)) {
              return new ProgramDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for your_yogis_title_adapter is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when the layout is absent from the table (local number 0), or when a number lies
    // outside both groups. Every listed layout that passes its tag check has already returned a
    // binding by this point.
    return null;
  }

  /**
   * Not asked by DataBindingUtil.inflate; the generated tag-to-layout table is not part of this
   * mapper, so no tag resolves here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Every tag, including null, gives 0, so this mapper never names a layout for a tag.
    return 0;
  }

  /** This mapper carries no BR names (the setters pass literal BR ids). */
  @Override
  public String convertBrIdToString(int localId) {
    // Null is returned for every localId, so no BR id gets a readable name from this mapper.
    return null;
  }

  /**
   * Returns the mappers this one depends on: a one-element list holding the data binding library's
   * base adapters mapper, so layouts and bindings served by that mapper can be found through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance and a new list are created on each call, so callers never share the returned
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for a layout given as several root views. It applies the same table lookup and
   * untagged-view check as the single-view form, but inspects only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. This check has to come first, because views[0]
    // below would otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: an unlisted layout gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view form, raised when a listed layout's
        // first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
