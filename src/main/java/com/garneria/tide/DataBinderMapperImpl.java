/*
 * Maps an inflated layout to its data binding object for the Android data binding library. A
 * static SparseIntArray turns each R.layout id in its table into a local number from 1 to 169.
 * Each getDataBinder overload looks the id up, checks the root view's marker tag and picks a
 * binding class by that number. The single-view overload sends numbers 1 to 100 to the two static
 * helpers in blocks of fifty and switches over the rest itself. The array overload serves only
 * bindings built from several root views, and a wrong tag is reported through LayoutErrors and
 * yields null.
 */
package com.garneria.tide;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutBinding;
import unnamed.AccountUnregisterBinding;
import unnamed.ActivityParameterSettingsBinding;
import unnamed.ActivitySystemPermissionBinding;
import unnamed.AdapterSpaceItemBinding;
import unnamed.AirPressureBinding;
import unnamed.AirQualityBinding;
import unnamed.AlarmWarningItemBinding;
import unnamed.CardItemBinding;
import unnamed.CloseLayerBinding;
import unnamed.CloudReflectanceBinding;
import unnamed.CollectionCancelBinding;
import unnamed.CollectionLimitBinding;
import unnamed.ComposeToolbarBinding;
import unnamed.CoordinateBinding;
import unnamed.WeatherCurveEmptyBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DataBindingBase;
import unnamed.DialogBinding;
import unnamed.DialogBinding2;
import unnamed.DialogCloseBinding;
import unnamed.DialogConfirmBinding;
import unnamed.DistanceBinding;
import unnamed.EditFieldsBinding;
import unnamed.EmptyActivityBinding;
import unnamed.ErrorReporter;
import unnamed.ExpandableItemBinding;
import unnamed.FavoriteItemBinding;
import unnamed.FeedbackBinding;
import unnamed.FeedbackImageItemBinding;
import unnamed.FeedbackLastItemBinding;
import unnamed.FishExponentBinding;
import unnamed.FishPickerBinding;
import unnamed.FluctuationTideBinding;
import unnamed.FrameLayoutBinding;
import unnamed.GuideOverlayBinding;
import unnamed.HomeBinding;
import unnamed.FishPointGuideBinding;
import unnamed.TideFragmentBinding;
import unnamed.HomeBinding2Views;
import unnamed.GuideAnchorBinding;
import unnamed.HomeBinding3Views;
import unnamed.GuideMaskBinding;
import unnamed.EmptyBinding;
import unnamed.MainFragmentBinding;
import unnamed.RadiateBinding;
import unnamed.HomeLocationPopupItemBinding;
import unnamed.HomeMenusPopupBinding;
import unnamed.HomeTidalItemBinding;
import unnamed.WeatherCalendarItemBinding;
import unnamed.HumidityBinding;
import unnamed.IconTitleContentBinding;
import unnamed.InputBinding;
import unnamed.ItemsMenuBinding;
import unnamed.ItemLanguageBinding;
import unnamed.LatLngEditDialogBinding;
import unnamed.LayoutErrors;
import unnamed.LengthBinding;
import unnamed.LocationHeaderBinding;
import unnamed.LocationItemBinding;
import unnamed.LocationPermissionDialogBinding;
import unnamed.LocationPermissionItemBinding;
import unnamed.LoginActivityBinding;
import unnamed.MapEditActivityBinding;
import unnamed.MapFragmentBinding;
import unnamed.MapSearchActivityBinding;
import unnamed.MapSearchEmptyItemBinding;
import unnamed.MapSearchItemBinding;
import unnamed.MicrobesBinding;
import unnamed.MicrobesLeftItemBinding;
import unnamed.MicrobesLineBinding;
import unnamed.MicrobesRightItemBinding;
import unnamed.MineActivityBinding;
import unnamed.MineRecentItemBinding;
import unnamed.MineTideItemBinding;
import unnamed.MineTitleExpandItemBinding;
import unnamed.MineTitleItemBinding;
import unnamed.MineVipItemBinding;
import unnamed.WeatherMapBinding;
import unnamed.DialogModelCompareBinding;
import unnamed.TableCellBinding;
import unnamed.ModelConversionPopupBinding;
import unnamed.ModelParamGuideABinding;
import unnamed.ModelPopupGuideDialogBinding;
import unnamed.MonthWeekDayBinding;
import unnamed.MoonInfoBinding;
import unnamed.NicknameDialogBinding;
import unnamed.PayPickerBinding;
import unnamed.PickAvatarDialogBinding;
import unnamed.PressureUnitsBinding;
import unnamed.PrivacyActivityBinding;
import unnamed.PrivacyDialogBinding;
import unnamed.RadiateCurvesBinding;
import unnamed.RadiateItem4Binding;
import unnamed.RadiationCurveBinding;
import unnamed.RadiationSunshineBinding;
import unnamed.RainfallBinding;
import unnamed.RecyclerToolbarBinding;
import unnamed.SettingsFragmentBinding;
import unnamed.SpeedAngleItemBinding;
import unnamed.SpeedPopupBinding;
import unnamed.SplashBinding;
import unnamed.StartUpActivityBinding;
import unnamed.StationItemBinding;
import unnamed.StringUtils;
import unnamed.SunMoonBinding;
import unnamed.SunMoonFishBinding;
import unnamed.WeatherTemperatureBinding;
import unnamed.TemperatureBinding;
import unnamed.TextContentBinding;
import unnamed.TidalBinding;
import unnamed.TideCalendarBinding;
import unnamed.TideCalendarDialogBinding;
import unnamed.PopupTideCalendarOptionBinding;
import unnamed.TideCalendarVipDialogBinding;
import unnamed.TideDatumBinding;
import unnamed.TideDetailBinding;
import unnamed.ActivityHomeBinding;
import unnamed.TideEntryRowBinding;
import unnamed.TideItemBinding2;
import unnamed.TideSettingsBinding;
import unnamed.TideSpeedPopupBinding;
import unnamed.TideTabsBinding;
import unnamed.TimeHeightDialogBinding;
import unnamed.TitleRowBinding;
import unnamed.TitleBarBinding;
import unnamed.ToolbarBinding;
import unnamed.ToolbarTyphoonBinding;
import unnamed.ToolbarWebViewBinding;
import unnamed.TrendIndicatorBinding;
import unnamed.TwoValueBinding;
import unnamed.ActivityTyphoonBinding;
import unnamed.TyphoonInfoWindowBinding;
import unnamed.TyphoonItemBinding;
import unnamed.UnitsSettingsBinding;
import unnamed.UpgradeDialogBinding;
import unnamed.UserInfoBinding;
import unnamed.UvIndexBinding;
import unnamed.ValueLabelBinding;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewRootBinding;
import unnamed.VipBuyBinding;
import unnamed.VipBuyGoodsItemBinding;
import unnamed.VipPlaceholderBinding;
import unnamed.WaterTemperatureBinding;
import unnamed.WaveItemBinding;
import unnamed.WeatherAirQualityBinding;
import unnamed.WeatherDetailBinding;
import unnamed.WeatherGridInfoItemBinding;
import unnamed.WeatherGridInfosBinding;
import unnamed.WeatherLayoutBinding;
import unnamed.WeatherModelBinding;
import unnamed.WeatherPanelBinding;
import unnamed.RiseSetSliderBinding;
import unnamed.WeatherTableBinding;
import unnamed.TodayHorizontalBinding;
import unnamed.WeatherHorizontalItemBinding;
import unnamed.PopupWeatherTypesBinding;
import unnamed.WeatherWaterTemperatureBinding;
import unnamed.WeatherWidgetBinding;
import unnamed.ActivityMapWeatherParticleBinding;
import unnamed.WebViewFragmentBinding;
import unnamed.WheelPickerDialogBinding;
import unnamed.WidgetConfigBinding;
import unnamed.WindPanelBinding;
import unnamed.WindCurveBinding;
import unnamed.WindDetailBinding;
import unnamed.WindDirectionBinding;
import unnamed.WindFragmentBinding;
import unnamed.WindLevelItemBinding;
import unnamed.TextViewBinding;
import unnamed.WindTableBinding;
import unnamed.TimeItemBinding;
import unnamed.PopupWindTypesV2Binding;
import unnamed.WindWaveTableBinding;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime calls getDataBinder with the
 * R.layout id it has just inflated. The class keeps no instance state, so every call depends only
 * on its arguments and the static lookup table. Adding a layout takes three matching edits: a new
 * LAYOUT_ constant, a put in the static block, and a case in the method that owns the fifty-number
 * block holding the new number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 169 without gaps, in alphabetical order of the layout names. They
   * matter only inside this class, where they index the dispatch switches. The block a layout
   * falls in comes from (number - 1) / 50, so renumbering a constant moves its case to another
   * method. The value 0 is never assigned, because SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTUNREGISETER = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  /**
   * The case for 4 builds EmptyActivityBinding in place from a single mapped view, instead of
   * through a one-argument constructor.
   */
  private static final int LAYOUT_ACTIVITYEMPTY = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAP = 9;

  private static final int LAYOUT_ACTIVITYMAPEDIT = 10;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 11;

  private static final int LAYOUT_ACTIVITYMAPWEATHERPARTICLE = 12;

  private static final int LAYOUT_ACTIVITYMINE = 13;

  private static final int LAYOUT_ACTIVITYMODESETTINGS = 14;

  private static final int LAYOUT_ACTIVITYPARAMETERSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYPRIVACY = 16;

  private static final int LAYOUT_ACTIVITYPRIVACYREVIEW = 17;

  private static final int LAYOUT_ACTIVITYSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSTARTUP = 20;

  private static final int LAYOUT_ACTIVITYSYSTEMPERMISSION = 21;

  private static final int LAYOUT_ACTIVITYTIDECALENDAR = 22;

  private static final int LAYOUT_ACTIVITYTIDEDATUM = 23;

  private static final int LAYOUT_ACTIVITYTYPHOON = 24;

  private static final int LAYOUT_ACTIVITYUNITSETTINGS = 25;

  private static final int LAYOUT_ACTIVITYUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYVIPBUY = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_ACTIVITYWIDGETCONFIG = 29;

  private static final int LAYOUT_DIALOGALARMWARNING = 30;

  private static final int LAYOUT_DIALOGAPPENDCOLLECTION = 31;

  private static final int LAYOUT_DIALOGCOLLECTIONCANCEL = 32;

  private static final int LAYOUT_DIALOGCOLLECTIONLIMIT = 33;

  private static final int LAYOUT_DIALOGCONTACTSERVICE = 34;

  /**
   * The case for 35 maps 27 views, indices 0 to 26, and checks their types by casting before it
   * constructs TideSettingsBinding.
   */
  private static final int LAYOUT_DIALOGDATUM = 35;

  private static final int LAYOUT_DIALOGFISHPICKER = 36;

  private static final int LAYOUT_DIALOGFISHPOINTGUIDE = 37;

  private static final int LAYOUT_DIALOGLATLNGEDIT = 38;

  private static final int LAYOUT_DIALOGLOCATIONPERMISSION = 39;

  private static final int LAYOUT_DIALOGMODELCOMPARE = 40;

  private static final int LAYOUT_DIALOGMODELPARAMETERGUIDEA = 41;

  private static final int LAYOUT_DIALOGMODELPARAMETERGUIDEB = 42;

  private static final int LAYOUT_DIALOGMODELPOPUPGUIDE = 43;

  /**
   * 44 and 46 are the other in-place cases of block 0, each mapping 4 views with the id table of
   * its own binding class.
   */
  private static final int LAYOUT_DIALOGNICKNAME = 44;

  private static final int LAYOUT_DIALOGPAYPICKER = 45;

  private static final int LAYOUT_DIALOGPICKAVATAR = 46;

  private static final int LAYOUT_DIALOGPRIVACYCONFIRM = 47;

  private static final int LAYOUT_DIALOGSINGLEPICK = 48;

  private static final int LAYOUT_DIALOGSTORMGUIDE = 49;

  /**
   * 50 is the last number of block 0, since (50 - 1) / 50 = 0, so dialog_tide_calendar is the
   * final case of bindingFor1To50.
   */
  private static final int LAYOUT_DIALOGTIDECALENDAR = 50;

  /**
   * 51 opens block 1, since (51 - 1) / 50 = 1, so its case sits at the top of bindingFor51To100.
   */
  private static final int LAYOUT_DIALOGTIDECALENDARVIP = 51;

  private static final int LAYOUT_DIALOGTIDECUSTOM = 52;

  private static final int LAYOUT_DIALOGTIDESPEEDTYPE = 53;

  private static final int LAYOUT_DIALOGUPGRADE = 54;

  private static final int LAYOUT_DIALOGVIPPRIVACYCONFIRM = 55;

  private static final int LAYOUT_DIALOGWINDGUIDE = 56;

  private static final int LAYOUT_DIALOGWITHDRAWPRIVACY = 57;

  private static final int LAYOUT_FRAGMENTFISHPICKER = 58;

  private static final int LAYOUT_FRAGMENTHOME1 = 59;

  private static final int LAYOUT_FRAGMENTHOME2 = 60;

  private static final int LAYOUT_FRAGMENTHOME3 = 61;

  private static final int LAYOUT_FRAGMENTHOME3CHILD = 62;

  private static final int LAYOUT_FRAGMENTHOME4 = 63;

  private static final int LAYOUT_FRAGMENTHOME4EMPTY = 64;

  private static final int LAYOUT_FRAGMENTHOME5 = 65;

  private static final int LAYOUT_FRAGMENTHOME6 = 66;

  private static final int LAYOUT_FRAGMENTHOMEFISHGOFISH = 67;

  private static final int LAYOUT_FRAGMENTHOMEFISHSUNMOON = 68;

  private static final int LAYOUT_FRAGMENTHOMEMICROBES = 69;

  private static final int LAYOUT_FRAGMENTHOMETIDAL = 70;

  private static final int LAYOUT_FRAGMENTRADIATECURVE = 71;

  private static final int LAYOUT_FRAGMENTWEATHERAIRPRESSURECURVE = 72;

  private static final int LAYOUT_FRAGMENTWEATHERAIRQUALITYCURVE = 73;

  private static final int LAYOUT_FRAGMENTWEATHERCURVEEMPTY = 74;

  private static final int LAYOUT_FRAGMENTWEATHERHUMIDITYCURVE = 75;

  private static final int LAYOUT_FRAGMENTWEATHERRAINFALLCURVE = 76;

  private static final int LAYOUT_FRAGMENTWEATHERSUNMOONCURVE = 77;

  private static final int LAYOUT_FRAGMENTWEATHERTEMPERATURECURVE = 78;

  private static final int LAYOUT_FRAGMENTWEATHERUVINDEXCURVE = 79;

  private static final int LAYOUT_FRAGMENTWEATHERWATERTEMPERATURECURVE = 80;

  private static final int LAYOUT_FRAGMENTWEATHERWINDCURVE = 81;

  private static final int LAYOUT_FRAGMENTWIDGETTIDEPREVIEW = 82;

  private static final int LAYOUT_FRAGMENTWIDGETWINDPREVIEW = 83;

  private static final int LAYOUT_FRAGMENTWINDWAVECURVE = 84;

  private static final int LAYOUT_FRAGMENTWINDWAVETABLE = 85;

  /**
   * 86, 94 and the single-view cases of block 2 and 3 map one view at index 0 and finish with
   * markAllDirty rather than requestRebind.
   */
  private static final int LAYOUT_LAYOUTADAPTERSPECEITEM = 86;

  private static final int LAYOUT_LAYOUTALARMWARNINGITEM = 87;

  private static final int LAYOUT_LAYOUTDATAEMPTY = 88;

  private static final int LAYOUT_LAYOUTEMPTYWRAPPER = 89;

  private static final int LAYOUT_LAYOUTFEEDBACKIMAGEITEM = 90;

  private static final int LAYOUT_LAYOUTFEEDBACKLASTITEM = 91;

  private static final int LAYOUT_LAYOUTFISHPICKERITEM = 92;

  private static final int LAYOUT_LAYOUTHOMELOCATIONPOPUPITEM = 93;

  private static final int LAYOUT_LAYOUTHOMEMICROBESLEFTITEM = 94;

  /**
   * 95 is the one number below 101 that the array overload of getDataBinder also accepts. Its
   * single-view case wraps the view in a one-element array to reach the same constructor.
   */
  private static final int LAYOUT_LAYOUTHOMEMICROBESLINE = 95;

  private static final int LAYOUT_LAYOUTHOMEMICROBESRIGHTITEM = 96;

  private static final int LAYOUT_LAYOUTHOMETIDALITEM = 97;

  private static final int LAYOUT_LAYOUTHORIZONCALENDARITEM = 98;

  /**
   * 97, 98, 99 and 100 are built in place in bindingFor51To100, each mapping between 3 and 21
   * views through its class's id table.
   */
  private static final int LAYOUT_LAYOUTHORIZONWEATHERCALENDARITEM = 99;

  /**
   * 100 closes block 1, since (100 - 1) / 50 = 1, so layout_language_item is the last case of
   * bindingFor51To100.
   */
  private static final int LAYOUT_LAYOUTLANGUAGEITEM = 100;

  /**
   * 101 opens block 2, which the first inline switch of getDataBinder(View) handles. Numbers 101
   * to 103 also have cases in the View[] overload, because their binding classes take an array of
   * root views.
   */
  private static final int LAYOUT_LAYOUTLATLNGDD = 101;

  private static final int LAYOUT_LAYOUTLATLNGDM = 102;

  private static final int LAYOUT_LAYOUTLATLNGDMS = 103;

  private static final int LAYOUT_LAYOUTLOCATIONPERMISSION2ITEM = 104;

  private static final int LAYOUT_LAYOUTLOCATIONPERMISSIONITEM = 105;

  private static final int LAYOUT_LAYOUTMAPMARKERINFOWINDOW = 106;

  private static final int LAYOUT_LAYOUTMAPSEARCHEMPTYITEM = 107;

  private static final int LAYOUT_LAYOUTMAPSEARCHITEM = 108;

  private static final int LAYOUT_LAYOUTMINEFAVORITESITEM = 109;

  private static final int LAYOUT_LAYOUTMINERECENTITEM = 110;

  private static final int LAYOUT_LAYOUTMINETIDEITEM = 111;

  private static final int LAYOUT_LAYOUTMINETITLEEXPANDITEM = 112;

  /**
   * 113, 118, 152, 153 and 154 share one in-place shape. A single TextView sits at index 0, and
   * the binding is stored on the view with setTag(R.id.dataBinding, binding) instead of
   * setRootTag.
   */
  private static final int LAYOUT_LAYOUTMINETITLEITEM = 113;

  private static final int LAYOUT_LAYOUTMINEVIPITEM = 114;

  private static final int LAYOUT_LAYOUTMINEWEATHERITEM = 115;

  /**
   * 116 to 120 are the model compare table layouts. 118 is built in place, while the other four
   * use one-argument constructors.
   */
  private static final int LAYOUT_LAYOUTMODELCOMPARETABLE = 116;

  private static final int LAYOUT_LAYOUTMODELCOMPARETABLEMASK = 117;

  private static final int LAYOUT_LAYOUTMODELCOMPARETABLESINGLETEXT = 118;

  private static final int LAYOUT_LAYOUTMODELCOMPARETABLEWAVE = 119;

  private static final int LAYOUT_LAYOUTMODELCOMPARETABLEWINDDIRECTION = 120;

  private static final int LAYOUT_LAYOUTRADIATECURVES = 121;

  private static final int LAYOUT_LAYOUTRADIATEITEM1 = 122;

  private static final int LAYOUT_LAYOUTRADIATEITEM2 = 123;

  private static final int LAYOUT_LAYOUTRADIATEITEM3 = 124;

  private static final int LAYOUT_LAYOUTRADIATEITEM4 = 125;

  private static final int LAYOUT_LAYOUTTIDECALENDARITEM = 126;

  private static final int LAYOUT_LAYOUTTIDECALENDARPEEKITEM = 127;

  private static final int LAYOUT_LAYOUTTIDEPEEKITEM = 128;

  private static final int LAYOUT_LAYOUTTOOLBAR = 129;

  private static final int LAYOUT_LAYOUTTOOLBARTYPHOON = 130;

  private static final int LAYOUT_LAYOUTTOOLBARWIDGET = 131;

  private static final int LAYOUT_LAYOUTTYPHOONINFOWINDOW = 132;

  private static final int LAYOUT_LAYOUTTYPHOONITEM = 133;

  private static final int LAYOUT_LAYOUTUPGRADECONTENTITEM = 134;

  private static final int LAYOUT_LAYOUTVIPBUYGOODDESCITEM = 135;

  private static final int LAYOUT_LAYOUTVIPBUYGOODSITEM = 136;

  private static final int LAYOUT_LAYOUTVIPPLACEHOLDER = 137;

  private static final int LAYOUT_LAYOUTWEATHERAIRQUALITY = 138;

  private static final int LAYOUT_LAYOUTWEATHERAIRQUALITYITEM = 139;

  /**
   * 140 belongs to block 2. Like 95, 101 to 103 and 146, it is also matched by the array overload
   * of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTWEATHERCOMPASSLAYOUT = 140;

  private static final int LAYOUT_LAYOUTWEATHERCURVES = 141;

  private static final int LAYOUT_LAYOUTWEATHERGRIDINFOITEM = 142;

  private static final int LAYOUT_LAYOUTWEATHERGRIDINFOS = 143;

  private static final int LAYOUT_LAYOUTWEATHERMOON = 144;

  private static final int LAYOUT_LAYOUTWEATHERSUN = 145;

  /**
   * 146 is the last of the six numbers that getDataBinder(View[]) accepts. Its single-view case in
   * block 2 wraps the view in an array as well.
   */
  private static final int LAYOUT_LAYOUTWEATHERTEMPERATUREITEM = 146;

  private static final int LAYOUT_LAYOUTWEATHERTODAYHORIZONTAL = 147;

  private static final int LAYOUT_LAYOUTWEATHERTODAYHORIZONTALITEM = 148;

  private static final int LAYOUT_LAYOUTWEATHERWATERTEMPERATURE = 149;

  /**
   * 150 closes block 2, since (150 - 1) / 50 = 2, so layout_weather_wind is the final case of that
   * inline switch.
   */
  private static final int LAYOUT_LAYOUTWEATHERWIND = 150;

  /**
   * 151 opens block 3, since (151 - 1) / 50 = 3. The formula would place numbers up to 200 here,
   * but the table stops at 169.
   */
  private static final int LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNDIRECTIONITEM = 151;

  private static final int LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNTIMEITEM = 152;

  private static final int LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDLEVELITEM = 153;

  private static final int LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDSPEEDITEM = 154;

  private static final int LAYOUT_LAYOUTWINDWAVETABLEITEM = 155;

  private static final int LAYOUT_POPUPHOMEMENUS = 156;

  private static final int LAYOUT_POPUPMODELCONVERSION = 157;

  private static final int LAYOUT_POPUPPARAMETERAIRPRESSURE = 158;

  private static final int LAYOUT_POPUPPARAMETERCOORDINATE = 159;

  private static final int LAYOUT_POPUPPARAMETERDISTANCE = 160;

  private static final int LAYOUT_POPUPPARAMETERLENGTH = 161;

  private static final int LAYOUT_POPUPPARAMETERSPEED = 162;

  private static final int LAYOUT_POPUPPARAMETERTEMPERATURE = 163;

  private static final int LAYOUT_POPUPPARAMETERTIDESPEED = 164;

  private static final int LAYOUT_POPUPPARAMETERWEATHERMODEL = 165;

  /**
   * 166 to 169 are the popups built in place in block 3. They map 10, 11, 9 and 5 views, and each
   * has a FrameLayout at index 0.
   */
  private static final int LAYOUT_POPUPTIDECALENDAROPTION = 166;

  private static final int LAYOUT_POPUPWEATHERTYPES = 167;

  private static final int LAYOUT_POPUPWINDTYPES = 168;

  /**
   * 169 is the highest number and equals the entry count given to INTERNAL_LAYOUT_ID_LOOKUP. A new
   * layout would take 170, which (170 - 1) / 50 = 3 still places in block 3.
   */
  private static final int LAYOUT_POPUPWINDTYPESV2 = 169;

  /**
   * Keyed by R.layout resource id, holding the local number. The initial capacity of 169 equals
   * the number of put calls in the static block, so filling it does not need to grow the backing
   * arrays. Both getDataBinder overloads read it, and any id absent from it comes back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(169);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted and
    // finds them by binary search. A second put with the same resource id would replace the first
    // value. Each of the 169 LAYOUT_ constants appears exactly once as a value here.
    SparseIntArray inl = INTERNAL_LAYOUT_ID_LOOKUP;
    // Example trace: activity_about maps to 1. getDataBinder then computes (1 - 1) / 50 = 0, and
    // bindingFor1To50 matches it at its first case.
    inl.put(com.brivanex.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    inl.put(com.brivanex.R.layout.activity_account_unregiseter, LAYOUT_ACTIVITYACCOUNTUNREGISETER);
    inl.put(com.brivanex.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    inl.put(com.brivanex.R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    inl.put(com.brivanex.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    inl.put(com.brivanex.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    inl.put(com.brivanex.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    inl.put(com.brivanex.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    inl.put(com.brivanex.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    inl.put(com.brivanex.R.layout.activity_map_edit, LAYOUT_ACTIVITYMAPEDIT);
    inl.put(com.brivanex.R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    inl.put(com.brivanex.R.layout.activity_map_weather_particle, LAYOUT_ACTIVITYMAPWEATHERPARTICLE);
    inl.put(com.brivanex.R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    inl.put(com.brivanex.R.layout.activity_mode_settings, LAYOUT_ACTIVITYMODESETTINGS);
    inl.put(com.brivanex.R.layout.activity_parameter_settings, LAYOUT_ACTIVITYPARAMETERSETTINGS);
    inl.put(com.brivanex.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    inl.put(com.brivanex.R.layout.activity_privacy_review, LAYOUT_ACTIVITYPRIVACYREVIEW);
    inl.put(com.brivanex.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    inl.put(com.brivanex.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    inl.put(com.brivanex.R.layout.activity_start_up, LAYOUT_ACTIVITYSTARTUP);
    inl.put(com.brivanex.R.layout.activity_system_permission, LAYOUT_ACTIVITYSYSTEMPERMISSION);
    inl.put(com.brivanex.R.layout.activity_tide_calendar, LAYOUT_ACTIVITYTIDECALENDAR);
    inl.put(com.brivanex.R.layout.activity_tide_datum, LAYOUT_ACTIVITYTIDEDATUM);
    inl.put(com.brivanex.R.layout.activity_typhoon, LAYOUT_ACTIVITYTYPHOON);
    inl.put(com.brivanex.R.layout.activity_unit_settings, LAYOUT_ACTIVITYUNITSETTINGS);
    inl.put(com.brivanex.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    inl.put(com.brivanex.R.layout.activity_vip_buy, LAYOUT_ACTIVITYVIPBUY);
    inl.put(com.brivanex.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    inl.put(com.brivanex.R.layout.activity_widget_config, LAYOUT_ACTIVITYWIDGETCONFIG);
    inl.put(com.brivanex.R.layout.dialog_alarm_warning, LAYOUT_DIALOGALARMWARNING);
    inl.put(com.brivanex.R.layout.dialog_append_collection, LAYOUT_DIALOGAPPENDCOLLECTION);
    inl.put(com.brivanex.R.layout.dialog_collection_cancel, LAYOUT_DIALOGCOLLECTIONCANCEL);
    inl.put(com.brivanex.R.layout.dialog_collection_limit, LAYOUT_DIALOGCOLLECTIONLIMIT);
    inl.put(com.brivanex.R.layout.dialog_contact_service, LAYOUT_DIALOGCONTACTSERVICE);
    inl.put(com.brivanex.R.layout.dialog_datum, LAYOUT_DIALOGDATUM);
    inl.put(com.brivanex.R.layout.dialog_fish_picker, LAYOUT_DIALOGFISHPICKER);
    inl.put(com.brivanex.R.layout.dialog_fish_point_guide, LAYOUT_DIALOGFISHPOINTGUIDE);
    inl.put(com.brivanex.R.layout.dialog_lat_lng_edit, LAYOUT_DIALOGLATLNGEDIT);
    inl.put(com.brivanex.R.layout.dialog_location_permission, LAYOUT_DIALOGLOCATIONPERMISSION);
    inl.put(com.brivanex.R.layout.dialog_model_compare, LAYOUT_DIALOGMODELCOMPARE);
    inl.put(com.brivanex.R.layout.dialog_model_parameter_guide_a, LAYOUT_DIALOGMODELPARAMETERGUIDEA);
    inl.put(com.brivanex.R.layout.dialog_model_parameter_guide_b, LAYOUT_DIALOGMODELPARAMETERGUIDEB);
    inl.put(com.brivanex.R.layout.dialog_model_popup_guide, LAYOUT_DIALOGMODELPOPUPGUIDE);
    inl.put(com.brivanex.R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
    inl.put(com.brivanex.R.layout.dialog_pay_picker, LAYOUT_DIALOGPAYPICKER);
    inl.put(com.brivanex.R.layout.dialog_pick_avatar, LAYOUT_DIALOGPICKAVATAR);
    inl.put(com.brivanex.R.layout.dialog_privacy_confirm, LAYOUT_DIALOGPRIVACYCONFIRM);
    inl.put(com.brivanex.R.layout.dialog_single_pick, LAYOUT_DIALOGSINGLEPICK);
    inl.put(com.brivanex.R.layout.dialog_storm_guide, LAYOUT_DIALOGSTORMGUIDE);
    inl.put(com.brivanex.R.layout.dialog_tide_calendar, LAYOUT_DIALOGTIDECALENDAR);
    inl.put(com.brivanex.R.layout.dialog_tide_calendar_vip, LAYOUT_DIALOGTIDECALENDARVIP);
    inl.put(com.brivanex.R.layout.dialog_tide_custom, LAYOUT_DIALOGTIDECUSTOM);
    inl.put(com.brivanex.R.layout.dialog_tide_speed_type, LAYOUT_DIALOGTIDESPEEDTYPE);
    inl.put(com.brivanex.R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    inl.put(com.brivanex.R.layout.dialog_vip_privacy_confirm, LAYOUT_DIALOGVIPPRIVACYCONFIRM);
    inl.put(com.brivanex.R.layout.dialog_wind_guide, LAYOUT_DIALOGWINDGUIDE);
    inl.put(com.brivanex.R.layout.dialog_withdraw_privacy, LAYOUT_DIALOGWITHDRAWPRIVACY);
    inl.put(com.brivanex.R.layout.fragment_fish_picker, LAYOUT_FRAGMENTFISHPICKER);
    // Example trace: fragment_home_1 maps to 59, and (59 - 1) / 50 = 1, so its case lives in
    // bindingFor51To100, not in the first helper.
    inl.put(com.brivanex.R.layout.fragment_home_1, LAYOUT_FRAGMENTHOME1);
    inl.put(com.brivanex.R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    inl.put(com.brivanex.R.layout.fragment_home_3, LAYOUT_FRAGMENTHOME3);
    inl.put(com.brivanex.R.layout.fragment_home_3_child, LAYOUT_FRAGMENTHOME3CHILD);
    inl.put(com.brivanex.R.layout.fragment_home_4, LAYOUT_FRAGMENTHOME4);
    inl.put(com.brivanex.R.layout.fragment_home_4_empty, LAYOUT_FRAGMENTHOME4EMPTY);
    inl.put(com.brivanex.R.layout.fragment_home_5, LAYOUT_FRAGMENTHOME5);
    inl.put(com.brivanex.R.layout.fragment_home_6, LAYOUT_FRAGMENTHOME6);
    inl.put(com.brivanex.R.layout.fragment_home_fish_go_fish, LAYOUT_FRAGMENTHOMEFISHGOFISH);
    inl.put(com.brivanex.R.layout.fragment_home_fish_sun_moon, LAYOUT_FRAGMENTHOMEFISHSUNMOON);
    inl.put(com.brivanex.R.layout.fragment_home_microbes, LAYOUT_FRAGMENTHOMEMICROBES);
    inl.put(com.brivanex.R.layout.fragment_home_tidal, LAYOUT_FRAGMENTHOMETIDAL);
    inl.put(com.brivanex.R.layout.fragment_radiate_curve, LAYOUT_FRAGMENTRADIATECURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_air_pressure_curve, LAYOUT_FRAGMENTWEATHERAIRPRESSURECURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_air_quality_curve, LAYOUT_FRAGMENTWEATHERAIRQUALITYCURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_curve_empty, LAYOUT_FRAGMENTWEATHERCURVEEMPTY);
    inl.put(com.brivanex.R.layout.fragment_weather_humidity_curve, LAYOUT_FRAGMENTWEATHERHUMIDITYCURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_rainfall_curve, LAYOUT_FRAGMENTWEATHERRAINFALLCURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_sun_moon_curve, LAYOUT_FRAGMENTWEATHERSUNMOONCURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_temperature_curve, LAYOUT_FRAGMENTWEATHERTEMPERATURECURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_uv_index_curve, LAYOUT_FRAGMENTWEATHERUVINDEXCURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_water_temperature_curve, LAYOUT_FRAGMENTWEATHERWATERTEMPERATURECURVE);
    inl.put(com.brivanex.R.layout.fragment_weather_wind_curve, LAYOUT_FRAGMENTWEATHERWINDCURVE);
    inl.put(com.brivanex.R.layout.fragment_widget_tide_preview, LAYOUT_FRAGMENTWIDGETTIDEPREVIEW);
    inl.put(com.brivanex.R.layout.fragment_widget_wind_preview, LAYOUT_FRAGMENTWIDGETWINDPREVIEW);
    inl.put(com.brivanex.R.layout.fragment_wind_wave_curve, LAYOUT_FRAGMENTWINDWAVECURVE);
    inl.put(com.brivanex.R.layout.fragment_wind_wave_table, LAYOUT_FRAGMENTWINDWAVETABLE);
    inl.put(com.brivanex.R.layout.layout_adapter_spece_item, LAYOUT_LAYOUTADAPTERSPECEITEM);
    inl.put(com.brivanex.R.layout.layout_alarm_warning_item, LAYOUT_LAYOUTALARMWARNINGITEM);
    inl.put(com.brivanex.R.layout.layout_data_empty, LAYOUT_LAYOUTDATAEMPTY);
    inl.put(com.brivanex.R.layout.layout_empty_wrapper, LAYOUT_LAYOUTEMPTYWRAPPER);
    inl.put(com.brivanex.R.layout.layout_feedback_image_item, LAYOUT_LAYOUTFEEDBACKIMAGEITEM);
    inl.put(com.brivanex.R.layout.layout_feedback_last_item, LAYOUT_LAYOUTFEEDBACKLASTITEM);
    inl.put(com.brivanex.R.layout.layout_fish_picker_item, LAYOUT_LAYOUTFISHPICKERITEM);
    inl.put(com.brivanex.R.layout.layout_home_location_popup_item, LAYOUT_LAYOUTHOMELOCATIONPOPUPITEM);
    inl.put(com.brivanex.R.layout.layout_home_microbes_left_item, LAYOUT_LAYOUTHOMEMICROBESLEFTITEM);
    inl.put(com.brivanex.R.layout.layout_home_microbes_line, LAYOUT_LAYOUTHOMEMICROBESLINE);
    inl.put(com.brivanex.R.layout.layout_home_microbes_right_item, LAYOUT_LAYOUTHOMEMICROBESRIGHTITEM);
    inl.put(com.brivanex.R.layout.layout_home_tidal_item, LAYOUT_LAYOUTHOMETIDALITEM);
    inl.put(com.brivanex.R.layout.layout_horizon_calendar_item, LAYOUT_LAYOUTHORIZONCALENDARITEM);
    inl.put(com.brivanex.R.layout.layout_horizon_weathercalendar_item, LAYOUT_LAYOUTHORIZONWEATHERCALENDARITEM);
    inl.put(com.brivanex.R.layout.layout_language_item, LAYOUT_LAYOUTLANGUAGEITEM);
    // Example trace: layout_lat_lng_dd maps to 101, and (101 - 1) / 50 = 2, so the first inline
    // switch of getDataBinder(View) handles it. The View[] overload also has a case for it.
    inl.put(com.brivanex.R.layout.layout_lat_lng_dd, LAYOUT_LAYOUTLATLNGDD);
    inl.put(com.brivanex.R.layout.layout_lat_lng_dm, LAYOUT_LAYOUTLATLNGDM);
    inl.put(com.brivanex.R.layout.layout_lat_lng_dms, LAYOUT_LAYOUTLATLNGDMS);
    inl.put(com.brivanex.R.layout.layout_location_permission_2_item, LAYOUT_LAYOUTLOCATIONPERMISSION2ITEM);
    inl.put(com.brivanex.R.layout.layout_location_permission_item, LAYOUT_LAYOUTLOCATIONPERMISSIONITEM);
    inl.put(com.brivanex.R.layout.layout_map_marker_info_window, LAYOUT_LAYOUTMAPMARKERINFOWINDOW);
    inl.put(com.brivanex.R.layout.layout_map_search_empty_item, LAYOUT_LAYOUTMAPSEARCHEMPTYITEM);
    inl.put(com.brivanex.R.layout.layout_map_search_item, LAYOUT_LAYOUTMAPSEARCHITEM);
    inl.put(com.brivanex.R.layout.layout_mine_favorites_item, LAYOUT_LAYOUTMINEFAVORITESITEM);
    inl.put(com.brivanex.R.layout.layout_mine_recent_item, LAYOUT_LAYOUTMINERECENTITEM);
    inl.put(com.brivanex.R.layout.layout_mine_tide_item, LAYOUT_LAYOUTMINETIDEITEM);
    inl.put(com.brivanex.R.layout.layout_mine_title_expand_item, LAYOUT_LAYOUTMINETITLEEXPANDITEM);
    inl.put(com.brivanex.R.layout.layout_mine_title_item, LAYOUT_LAYOUTMINETITLEITEM);
    inl.put(com.brivanex.R.layout.layout_mine_vip_item, LAYOUT_LAYOUTMINEVIPITEM);
    inl.put(com.brivanex.R.layout.layout_mine_weather_item, LAYOUT_LAYOUTMINEWEATHERITEM);
    inl.put(com.brivanex.R.layout.layout_model_compare_table, LAYOUT_LAYOUTMODELCOMPARETABLE);
    inl.put(com.brivanex.R.layout.layout_model_compare_table_mask, LAYOUT_LAYOUTMODELCOMPARETABLEMASK);
    inl.put(com.brivanex.R.layout.layout_model_compare_table_single_text, LAYOUT_LAYOUTMODELCOMPARETABLESINGLETEXT);
    inl.put(com.brivanex.R.layout.layout_model_compare_table_wave, LAYOUT_LAYOUTMODELCOMPARETABLEWAVE);
    inl.put(com.brivanex.R.layout.layout_model_compare_table_wind_direction, LAYOUT_LAYOUTMODELCOMPARETABLEWINDDIRECTION);
    inl.put(com.brivanex.R.layout.layout_radiate_curves, LAYOUT_LAYOUTRADIATECURVES);
    inl.put(com.brivanex.R.layout.layout_radiate_item_1, LAYOUT_LAYOUTRADIATEITEM1);
    inl.put(com.brivanex.R.layout.layout_radiate_item_2, LAYOUT_LAYOUTRADIATEITEM2);
    inl.put(com.brivanex.R.layout.layout_radiate_item_3, LAYOUT_LAYOUTRADIATEITEM3);
    inl.put(com.brivanex.R.layout.layout_radiate_item_4, LAYOUT_LAYOUTRADIATEITEM4);
    inl.put(com.brivanex.R.layout.layout_tide_calendar_item, LAYOUT_LAYOUTTIDECALENDARITEM);
    inl.put(com.brivanex.R.layout.layout_tide_calendar_peek_item, LAYOUT_LAYOUTTIDECALENDARPEEKITEM);
    inl.put(com.brivanex.R.layout.layout_tide_peek_item, LAYOUT_LAYOUTTIDEPEEKITEM);
    inl.put(com.brivanex.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    inl.put(com.brivanex.R.layout.layout_toolbar_typhoon, LAYOUT_LAYOUTTOOLBARTYPHOON);
    inl.put(com.brivanex.R.layout.layout_toolbar_widget, LAYOUT_LAYOUTTOOLBARWIDGET);
    inl.put(com.brivanex.R.layout.layout_typhoon_info_window, LAYOUT_LAYOUTTYPHOONINFOWINDOW);
    inl.put(com.brivanex.R.layout.layout_typhoon_item, LAYOUT_LAYOUTTYPHOONITEM);
    inl.put(com.brivanex.R.layout.layout_upgrade_content_item, LAYOUT_LAYOUTUPGRADECONTENTITEM);
    inl.put(com.brivanex.R.layout.layout_vip_buy_good_desc_item, LAYOUT_LAYOUTVIPBUYGOODDESCITEM);
    inl.put(com.brivanex.R.layout.layout_vip_buy_goods_item, LAYOUT_LAYOUTVIPBUYGOODSITEM);
    inl.put(com.brivanex.R.layout.layout_vip_place_holder, LAYOUT_LAYOUTVIPPLACEHOLDER);
    inl.put(com.brivanex.R.layout.layout_weather_air_quality, LAYOUT_LAYOUTWEATHERAIRQUALITY);
    inl.put(com.brivanex.R.layout.layout_weather_air_quality_item, LAYOUT_LAYOUTWEATHERAIRQUALITYITEM);
    inl.put(com.brivanex.R.layout.layout_weather_compass_layout, LAYOUT_LAYOUTWEATHERCOMPASSLAYOUT);
    inl.put(com.brivanex.R.layout.layout_weather_curves, LAYOUT_LAYOUTWEATHERCURVES);
    inl.put(com.brivanex.R.layout.layout_weather_grid_info_item, LAYOUT_LAYOUTWEATHERGRIDINFOITEM);
    inl.put(com.brivanex.R.layout.layout_weather_grid_infos, LAYOUT_LAYOUTWEATHERGRIDINFOS);
    inl.put(com.brivanex.R.layout.layout_weather_moon, LAYOUT_LAYOUTWEATHERMOON);
    inl.put(com.brivanex.R.layout.layout_weather_sun, LAYOUT_LAYOUTWEATHERSUN);
    inl.put(com.brivanex.R.layout.layout_weather_temperature_item, LAYOUT_LAYOUTWEATHERTEMPERATUREITEM);
    inl.put(com.brivanex.R.layout.layout_weather_today_horizontal, LAYOUT_LAYOUTWEATHERTODAYHORIZONTAL);
    inl.put(com.brivanex.R.layout.layout_weather_today_horizontal_item, LAYOUT_LAYOUTWEATHERTODAYHORIZONTALITEM);
    inl.put(com.brivanex.R.layout.layout_weather_water_temperature, LAYOUT_LAYOUTWEATHERWATERTEMPERATURE);
    inl.put(com.brivanex.R.layout.layout_weather_wind, LAYOUT_LAYOUTWEATHERWIND);
    inl.put(com.brivanex.R.layout.layout_weather_wind_table_column_direction_item, LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNDIRECTIONITEM);
    inl.put(com.brivanex.R.layout.layout_weather_wind_table_column_time_item, LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNTIMEITEM);
    inl.put(com.brivanex.R.layout.layout_weather_wind_table_column_wind_level_item, LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDLEVELITEM);
    inl.put(com.brivanex.R.layout.layout_weather_wind_table_column_wind_speed_item, LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDSPEEDITEM);
    inl.put(com.brivanex.R.layout.layout_wind_wave_table_item, LAYOUT_LAYOUTWINDWAVETABLEITEM);
    inl.put(com.brivanex.R.layout.popup_home_menus, LAYOUT_POPUPHOMEMENUS);
    inl.put(com.brivanex.R.layout.popup_model_conversion, LAYOUT_POPUPMODELCONVERSION);
    inl.put(com.brivanex.R.layout.popup_parameter_air_pressure, LAYOUT_POPUPPARAMETERAIRPRESSURE);
    inl.put(com.brivanex.R.layout.popup_parameter_coordinate, LAYOUT_POPUPPARAMETERCOORDINATE);
    inl.put(com.brivanex.R.layout.popup_parameter_distance, LAYOUT_POPUPPARAMETERDISTANCE);
    inl.put(com.brivanex.R.layout.popup_parameter_length, LAYOUT_POPUPPARAMETERLENGTH);
    inl.put(com.brivanex.R.layout.popup_parameter_speed, LAYOUT_POPUPPARAMETERSPEED);
    inl.put(com.brivanex.R.layout.popup_parameter_temperature, LAYOUT_POPUPPARAMETERTEMPERATURE);
    inl.put(com.brivanex.R.layout.popup_parameter_tide_speed, LAYOUT_POPUPPARAMETERTIDESPEED);
    inl.put(com.brivanex.R.layout.popup_parameter_weather_model, LAYOUT_POPUPPARAMETERWEATHERMODEL);
    inl.put(com.brivanex.R.layout.popup_tide_calendar_option, LAYOUT_POPUPTIDECALENDAROPTION);
    inl.put(com.brivanex.R.layout.popup_weather_types, LAYOUT_POPUPWEATHERTYPES);
    inl.put(com.brivanex.R.layout.popup_wind_types, LAYOUT_POPUPWINDTYPES);
    // Example trace: popup_wind_types_v2 maps to 169, and (169 - 1) / 50 = 3, so it is matched by
    // the last case of the block 3 switch.
    inl.put(com.brivanex.R.layout.popup_wind_types_v2, LAYOUT_POPUPWINDTYPESV2);
  }

  /**
   * Handles local numbers 1 to 50, the block that getDataBinder(View) sends here when (number - 1)
   * / 50 = 0. Each case compares the view's tag with the one marker string its layout carries, and
   * returns a new binding for view only on an exact match. A null tag never arrives from
   * getDataBinder, because it returns before dispatching one. Being public and static, the method
   * can also be called directly.
   */
  public static ViewDataBinding bindingFor1To50(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      // Every case repeats this shape. equals is called on the literal, so a tag that is not a
      // String, or any other string such as another layout's marker, fails the test instead of
      // throwing.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          // The one-argument constructor receives only the root view. This class keeps no
          // reference to the binding it returns, so each call yields a fresh object.
          return new AboutBinding(view);
        }
        // The rejected tag and a message naming the expected layout go to StringUtils.prefixed,
        // and the result is handed to LayoutErrors.report. If report returns normally, the next
        // line gives the caller null, so callers of getDataBinder must be ready for a null
        // binding.
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_about is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYACCOUNTUNREGISETER: {
        if ("layout/activity_account_unregiseter_0".equals(tag)) {
          return new AccountUnregisterBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_account_unregiseter is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ComposeToolbarBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_contact_us is invalid. Received: "));
        return null;
      }
      // Numbers 1 to 50 have one case each in this switch, and none of them falls through, because
      // both branches of every case return.
      case  LAYOUT_ACTIVITYEMPTY: {
        if ("layout/activity_empty_0".equals(tag)) {
          // Built in place. mapBindings with a count of 1 and no id table returns an array whose
          // only slot, index 0, is cast to FrameLayout. If this layout is inflated with a root of
          // another type, the cast throws ClassCastException here.
          View root = (FrameLayout) DataBindingBase.mapBindings(view, 1, null, null)[0];
          EmptyActivityBinding binding = new EmptyActivityBinding(0, view, null);
          // The sequence from here is shared by every in-place case that ends in requestRebind.
          // dirtyFlags is set to -1L, every bit set, straight after construction. Then the plain
          // tag at index 0 is cleared and the binding is linked to view. Only then is the field
          // narrowed to 1L, just the lowest bit, under the binding's lock.
          binding.dirtyFlags = -1L;
          // Leaves the view at index 0 with a null plain tag. In the data binding library
          // setRootTag keeps the binding under the R.id.dataBinding key, so clearing the plain tag
          // first does not detach the binding set on the next line.
          root.setTag(null);
          binding.setRootTag(view);
          // The write of 1L happens while holding the binding's monitor. Any code that reads or
          // changes dirtyFlags while synchronized on the same binding therefore sees either the
          // old value or 1L.
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // requestRebind comes last so that the binding has its root tag and flags in place
          // before ViewDataBinding schedules the pass that writes values into the views. In the
          // data binding library that pass is queued rather than run at once.
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_empty is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_feedback is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_home is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new RecyclerToolbarBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_language is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_login is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new MapFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_map is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMAPEDIT: {
        if ("layout/activity_map_edit_0".equals(tag)) {
          return new MapEditActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_map_edit is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMAPSEARCH: {
        if ("layout/activity_map_search_0".equals(tag)) {
          return new MapSearchActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_map_search is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMAPWEATHERPARTICLE: {
        if ("layout/activity_map_weather_particle_0".equals(tag)) {
          return new ActivityMapWeatherParticleBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_map_weather_particle is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new MineActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_mine is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYMODESETTINGS: {
        if ("layout/activity_mode_settings_0".equals(tag)) {
          return new WeatherMapBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_mode_settings is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYPARAMETERSETTINGS: {
        if ("layout/activity_parameter_settings_0".equals(tag)) {
          return new ActivityParameterSettingsBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_parameter_settings is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new PrivacyActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_privacy is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYPRIVACYREVIEW: {
        if ("layout/activity_privacy_review_0".equals(tag)) {
          return new WebViewFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_privacy_review is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_settings is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_splash is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYSTARTUP: {
        if ("layout/activity_start_up_0".equals(tag)) {
          return new StartUpActivityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_start_up is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYSYSTEMPERMISSION: {
        if ("layout/activity_system_permission_0".equals(tag)) {
          return new ActivitySystemPermissionBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_system_permission is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYTIDECALENDAR: {
        if ("layout/activity_tide_calendar_0".equals(tag)) {
          return new TideDetailBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_tide_calendar is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYTIDEDATUM: {
        if ("layout/activity_tide_datum_0".equals(tag)) {
          return new TideDatumBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_tide_datum is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYTYPHOON: {
        if ("layout/activity_typhoon_0".equals(tag)) {
          return new ActivityTyphoonBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_typhoon is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYUNITSETTINGS: {
        if ("layout/activity_unit_settings_0".equals(tag)) {
          return new UnitsSettingsBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_unit_settings is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserInfoBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_user_info is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYVIPBUY: {
        if ("layout/activity_vip_buy_0".equals(tag)) {
          return new VipBuyBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_vip_buy is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ToolbarWebViewBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_webview is invalid. Received: "));
        return null;
      }
      case  LAYOUT_ACTIVITYWIDGETCONFIG: {
        if ("layout/activity_widget_config_0".equals(tag)) {
          return new WidgetConfigBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for activity_widget_config is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGALARMWARNING: {
        if ("layout/dialog_alarm_warning_0".equals(tag)) {
          return new CloseLayerBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_alarm_warning is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGAPPENDCOLLECTION: {
        if ("layout/dialog_append_collection_0".equals(tag)) {
          return new DialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_append_collection is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGCOLLECTIONCANCEL: {
        if ("layout/dialog_collection_cancel_0".equals(tag)) {
          return new CollectionCancelBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_collection_cancel is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGCOLLECTIONLIMIT: {
        if ("layout/dialog_collection_limit_0".equals(tag)) {
          return new CollectionLimitBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_collection_limit is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGCONTACTSERVICE: {
        if ("layout/dialog_contact_service_0".equals(tag)) {
          return new DialogConfirmBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_contact_service is invalid. Received: "));
        return null;
      }
      // Number 35. This is the largest in-place case in bindingFor1To50 and follows the same tag
      // test as the others.
      case  LAYOUT_DIALOGDATUM: {
        if ("layout/dialog_datum_0".equals(tag)) {
          Object ids = TideSettingsBinding.viewIdToResource;
          // mapBindings walks view and fills indices 0 to 26 using the id table
          // TideSettingsBinding.viewIdToResource. Each index is then cast to the type the layout
          // must have there, for example a ScrollView at 2, and ConstraintLayouts at 0, 4, 9, 14
          // and 19. If any of these indices holds a view of another type, ClassCastException is
          // thrown before the binding exists.
          Object[] bindings = DataBindingBase.mapBindings(view, 27, null, TideSettingsBinding.viewIdToResource);
          LinearLayout linear3 = (LinearLayout) bindings[3];
          LinearLayout linear1 = (LinearLayout) bindings[1];
          TextView text26 = (TextView) bindings[26];
          FrameLayout frame24 = (FrameLayout) bindings[24];
          ImageView image25 = (ImageView) bindings[25];
          ImageView image18 = (ImageView) bindings[18];
          TextView text17 = (TextView) bindings[17];
          TextView text16 = (TextView) bindings[16];
          TextView text15 = (TextView) bindings[15];
          ConstraintLayout constraint14 = (ConstraintLayout) bindings[14];
          ImageView image23 = (ImageView) bindings[23];
          TextView text22 = (TextView) bindings[22];
          TextView text21 = (TextView) bindings[21];
          TextView text20 = (TextView) bindings[20];
          ConstraintLayout constraint19 = (ConstraintLayout) bindings[19];
          ImageView image13 = (ImageView) bindings[13];
          TextView text12 = (TextView) bindings[12];
          TextView text11 = (TextView) bindings[11];
          TextView text10 = (TextView) bindings[10];
          ConstraintLayout constraint9 = (ConstraintLayout) bindings[9];
          ImageView image8 = (ImageView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text6 = (TextView) bindings[6];
          TextView text5 = (TextView) bindings[5];
          ConstraintLayout constraint4 = (ConstraintLayout) bindings[4];
          ScrollView scroll2 = (ScrollView) bindings[2];
          View root = (ConstraintLayout) bindings[0];
          TideSettingsBinding binding = new TideSettingsBinding(0, view, null);
          binding.dirtyFlags = -1L;
          root.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_datum is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGFISHPICKER: {
        if ("layout/dialog_fish_picker_0".equals(tag)) {
          return new TideTabsBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_fish_picker is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGFISHPOINTGUIDE: {
        if ("layout/dialog_fish_point_guide_0".equals(tag)) {
          // dialog_fish_point_guide builds FishPointGuideBinding, while fragment_home_1 builds
          // TideFragmentBinding. The two classes are separate and must not be exchanged between
          // cases.
          return new FishPointGuideBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_fish_point_guide is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGLATLNGEDIT: {
        if ("layout/dialog_lat_lng_edit_0".equals(tag)) {
          return new LatLngEditDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_lat_lng_edit is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGLOCATIONPERMISSION: {
        if ("layout/dialog_location_permission_0".equals(tag)) {
          return new LocationPermissionDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_location_permission is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGMODELCOMPARE: {
        if ("layout/dialog_model_compare_0".equals(tag)) {
          return new DialogModelCompareBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_model_compare is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGMODELPARAMETERGUIDEA: {
        if ("layout/dialog_model_parameter_guide_a_0".equals(tag)) {
          return new ModelParamGuideABinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_model_parameter_guide_a is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGMODELPARAMETERGUIDEB: {
        if ("layout/dialog_model_parameter_guide_b_0".equals(tag)) {
          return new GuideAnchorBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_model_parameter_guide_b is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGMODELPOPUPGUIDE: {
        if ("layout/dialog_model_popup_guide_0".equals(tag)) {
          return new ModelPopupGuideDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_model_popup_guide is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGNICKNAME: {
        if ("layout/dialog_nickname_0".equals(tag)) {
          Object ids = NicknameDialogBinding.viewsWithIds;
          // dialog_nickname maps 4 views, indices 0 to 3, through
          // NicknameDialogBinding.viewsWithIds. The constructor receives them in its own order:
          // the EditText at index 1 first, then the TextViews at 2 and 3. Reordering the views in
          // the layout would hand a field the wrong view or fail a cast.
          Object[] bindings = DataBindingBase.mapBindings(view, 4, null, NicknameDialogBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          EditText edit1 = (EditText) bindings[1];
          NicknameDialogBinding binding = new NicknameDialogBinding(0, view, null, edit1, text2, text3);
          // The root slot is cleared on the next line by casting bindings[0] to ConstraintLayout
          // directly. Otherwise the flag, tag and rebind sequence matches the activity_empty case.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_nickname is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGPAYPICKER: {
        if ("layout/dialog_pay_picker_0".equals(tag)) {
          return new PayPickerBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_pay_picker is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGPICKAVATAR: {
        if ("layout/dialog_pick_avatar_0".equals(tag)) {
          Object ids = PickAvatarDialogBinding.viewsWithIds;
          // dialog_pick_avatar maps 4 views. The TextViews at 1 to 3 are cast, so the layout must
          // put text views at those indices, while the constructor takes only view with the fixed
          // 0 and null arguments.
          Object[] bindings = DataBindingBase.mapBindings(view, 4, null, PickAvatarDialogBinding.viewsWithIds);
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          View root = (ConstraintLayout) bindings[0];
          PickAvatarDialogBinding binding = new PickAvatarDialogBinding(0, view, null);
          binding.dirtyFlags = -1L;
          root.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_pick_avatar is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGPRIVACYCONFIRM: {
        if ("layout/dialog_privacy_confirm_0".equals(tag)) {
          return new PrivacyDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_privacy_confirm is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGSINGLEPICK: {
        if ("layout/dialog_single_pick_0".equals(tag)) {
          return new WheelPickerDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_single_pick is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGSTORMGUIDE: {
        if ("layout/dialog_storm_guide_0".equals(tag)) {
          return new GuideOverlayBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_storm_guide is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGTIDECALENDAR: {
        if ("layout/dialog_tide_calendar_0".equals(tag)) {
          return new TideCalendarDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_tide_calendar is invalid. Received: "));
        return null;
      }
      // Reached only when this method is called directly with a number outside 1 to 50.
      // getDataBinder never does that, because it calls here only for block 0, where every number
      // has a case. The result is null, with no report.
      default:
        return null;
    }
  }

  /**
   * Handles local numbers 51 to 100, block 1 by (number - 1) / 50; the largest, 100, gives 99 / 50
   * = 1. It uses the same tag check and failure path as bindingFor1To50. Most cases call a
   * one-argument constructor, and a few build the binding here from mapBindings.
   */
  public static ViewDataBinding bindingFor51To100(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first of this block. Every number up to 100 has exactly one case below, and
      // each case returns from both branches.
      case  LAYOUT_DIALOGTIDECALENDARVIP: {
        if ("layout/dialog_tide_calendar_vip_0".equals(tag)) {
          return new TideCalendarVipDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_tide_calendar_vip is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGTIDECUSTOM: {
        if ("layout/dialog_tide_custom_0".equals(tag)) {
          return new TimeHeightDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_tide_custom is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGTIDESPEEDTYPE: {
        if ("layout/dialog_tide_speed_type_0".equals(tag)) {
          return new FluctuationTideBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_tide_speed_type is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGUPGRADE: {
        if ("layout/dialog_upgrade_0".equals(tag)) {
          return new UpgradeDialogBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_upgrade is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGVIPPRIVACYCONFIRM: {
        if ("layout/dialog_vip_privacy_confirm_0".equals(tag)) {
          return new DialogCloseBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_vip_privacy_confirm is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGWINDGUIDE: {
        if ("layout/dialog_wind_guide_0".equals(tag)) {
          return new GuideMaskBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_wind_guide is invalid. Received: "));
        return null;
      }
      case  LAYOUT_DIALOGWITHDRAWPRIVACY: {
        if ("layout/dialog_withdraw_privacy_0".equals(tag)) {
          return new DialogBinding2(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for dialog_withdraw_privacy is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTFISHPICKER: {
        if ("layout/fragment_fish_picker_0".equals(tag)) {
          return new FishPickerBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_fish_picker is invalid. Received: "));
        return null;
      }
      // Number 59. With the other fragment_home layouts it keeps one binding class per layout, so
      // a tag from one home fragment never produces another's binding.
      case  LAYOUT_FRAGMENTHOME1: {
        if ("layout/fragment_home_1_0".equals(tag)) {
          return new TideFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_1 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home_2_0".equals(tag)) {
          return new HomeBinding2Views(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_2 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME3: {
        if ("layout/fragment_home_3_0".equals(tag)) {
          return new HomeBinding3Views(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_3 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME3CHILD: {
        if ("layout/fragment_home_3_child_0".equals(tag)) {
          return new WeatherLayoutBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_3_child is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME4: {
        if ("layout/fragment_home_4_0".equals(tag)) {
          return new MainFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_4 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME4EMPTY: {
        if ("layout/fragment_home_4_empty_0".equals(tag)) {
          return new EmptyBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_4_empty is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME5: {
        if ("layout/fragment_home_5_0".equals(tag)) {
          return new HomeBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_5 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOME6: {
        if ("layout/fragment_home_6_0".equals(tag)) {
          return new RadiateBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_6 is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOMEFISHGOFISH: {
        if ("layout/fragment_home_fish_go_fish_0".equals(tag)) {
          return new FishExponentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_fish_go_fish is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOMEFISHSUNMOON: {
        if ("layout/fragment_home_fish_sun_moon_0".equals(tag)) {
          return new SunMoonFishBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_fish_sun_moon is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOMEMICROBES: {
        if ("layout/fragment_home_microbes_0".equals(tag)) {
          return new MicrobesBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_microbes is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTHOMETIDAL: {
        if ("layout/fragment_home_tidal_0".equals(tag)) {
          return new TidalBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_home_tidal is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTRADIATECURVE: {
        if ("layout/fragment_radiate_curve_0".equals(tag)) {
          return new RadiationCurveBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_radiate_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERAIRPRESSURECURVE: {
        if ("layout/fragment_weather_air_pressure_curve_0".equals(tag)) {
          return new AirPressureBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_air_pressure_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERAIRQUALITYCURVE: {
        if ("layout/fragment_weather_air_quality_curve_0".equals(tag)) {
          return new AirQualityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_air_quality_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERCURVEEMPTY: {
        if ("layout/fragment_weather_curve_empty_0".equals(tag)) {
          return new WeatherCurveEmptyBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_curve_empty is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERHUMIDITYCURVE: {
        if ("layout/fragment_weather_humidity_curve_0".equals(tag)) {
          return new HumidityBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_humidity_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERRAINFALLCURVE: {
        if ("layout/fragment_weather_rainfall_curve_0".equals(tag)) {
          return new RainfallBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_rainfall_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERSUNMOONCURVE: {
        if ("layout/fragment_weather_sun_moon_curve_0".equals(tag)) {
          return new SunMoonBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_sun_moon_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERTEMPERATURECURVE: {
        if ("layout/fragment_weather_temperature_curve_0".equals(tag)) {
          return new WeatherTemperatureBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_temperature_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERUVINDEXCURVE: {
        if ("layout/fragment_weather_uv_index_curve_0".equals(tag)) {
          return new UvIndexBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_uv_index_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERWATERTEMPERATURECURVE: {
        if ("layout/fragment_weather_water_temperature_curve_0".equals(tag)) {
          return new WaterTemperatureBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_water_temperature_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWEATHERWINDCURVE: {
        if ("layout/fragment_weather_wind_curve_0".equals(tag)) {
          return new WindCurveBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_weather_wind_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWIDGETTIDEPREVIEW: {
        if ("layout/fragment_widget_tide_preview_0".equals(tag)) {
          return new WeatherPanelBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_widget_tide_preview is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWIDGETWINDPREVIEW: {
        if ("layout/fragment_widget_wind_preview_0".equals(tag)) {
          return new WindPanelBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_widget_wind_preview is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWINDWAVECURVE: {
        if ("layout/fragment_wind_wave_curve_0".equals(tag)) {
          return new WindFragmentBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_wind_wave_curve is invalid. Received: "));
        return null;
      }
      case  LAYOUT_FRAGMENTWINDWAVETABLE: {
        if ("layout/fragment_wind_wave_table_0".equals(tag)) {
          return new WindWaveTableBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for fragment_wind_wave_table is invalid. Received: "));
        return null;
      }
      // Number 86, the first single-view in-place case of this block.
      case  LAYOUT_LAYOUTADAPTERSPECEITEM: {
        if ("layout/layout_adapter_spece_item_0".equals(tag)) {
          // There is a single bound view. mapBindings with count 1 and no id table yields only
          // index 0, cast to Space, which is passed to the constructor along with view and a null
          // first argument.
          Space space = (Space) DataBindingBase.mapBindings(view, 1, null, null)[0];
          AdapterSpaceItemBinding binding = new AdapterSpaceItemBinding(null, view, space);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.setRootTag(view);
          // This shorter shape ends with markAllDirty instead of narrowing dirtyFlags under the
          // lock and calling requestRebind. The earlier -1L still comes first, and setRootTag has
          // already linked the binding to view.
          binding.markAllDirty();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_adapter_spece_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTALARMWARNINGITEM: {
        if ("layout/layout_alarm_warning_item_0".equals(tag)) {
          return new AlarmWarningItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_alarm_warning_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTDATAEMPTY: {
        if ("layout/layout_data_empty_0".equals(tag)) {
          return new LocationHeaderBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_data_empty is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTEMPTYWRAPPER: {
        if ("layout/layout_empty_wrapper_0".equals(tag)) {
          return new FrameLayoutBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_empty_wrapper is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTFEEDBACKIMAGEITEM: {
        if ("layout/layout_feedback_image_item_0".equals(tag)) {
          return new FeedbackImageItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_feedback_image_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTFEEDBACKLASTITEM: {
        if ("layout/layout_feedback_last_item_0".equals(tag)) {
          return new FeedbackLastItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_feedback_last_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTFISHPICKERITEM: {
        if ("layout/layout_fish_picker_item_0".equals(tag)) {
          return new CardItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_fish_picker_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHOMELOCATIONPOPUPITEM: {
        if ("layout/layout_home_location_popup_item_0".equals(tag)) {
          return new HomeLocationPopupItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_location_popup_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHOMEMICROBESLEFTITEM: {
        if ("layout/layout_home_microbes_left_item_0".equals(tag)) {
          // Same single-view shape as layout_adapter_spece_item, except that the only mapped view
          // is cast to TextView.
          TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
          MicrobesLeftItemBinding binding = new MicrobesLeftItemBinding(null, view, text);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.setRootTag(view);
          binding.markAllDirty();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_microbes_left_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHOMEMICROBESLINE: {
        if ("layout/layout_home_microbes_line_0".equals(tag)) {
          // This binding class is built from an array of root views. Wrapping the one inflated
          // view in a one-element array lets this path share the View[] constructor with
          // getDataBinder(View[]), which passes the full array for the same layout.
          View[] views = {view};
          return new MicrobesLineBinding(views);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_microbes_line is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHOMEMICROBESRIGHTITEM: {
        if ("layout/layout_home_microbes_right_item_0".equals(tag)) {
          return new MicrobesRightItemBinding(view);
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_microbes_right_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHOMETIDALITEM: {
        if ("layout/layout_home_tidal_item_0".equals(tag)) {
          Object ids = HomeTidalItemBinding.viewsWithIds;
          // The count of 21 covers indices 0 to 10, passed to the constructor, and the row views 11 to 20.
          Object[] bindings = DataBindingBase.mapBindings(view, 21, null, HomeTidalItemBinding.viewsWithIds);
          // Indices 0 to 10 are cast one by one. The layout must put a LinearLayout at 0,
          // ImageViews at 5 and 8, and TextViews at the other eight positions.
          LinearLayout linear0 = (LinearLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          TextView text10 = (TextView) bindings[10];
          TextView text1 = (TextView) bindings[1];
          // Argument order differs from index order. After view, the constructor takes index 0,
          // then 3, 4, 2, 5, 6, 7, 8, 9, 10 and finally 1. The parameter positions, not the
          // indices, decide which field each view lands in.
          HomeTidalItemBinding binding = new HomeTidalItemBinding(null, view, linear0, text3, text4, text2, image5, text6, text7,
              image8, text9, text10, text1);
          // setRowViews receives the whole array, so it also reaches indices 11 to 20, which are
          // not cast here. It runs before the flags are reset and the rebind is requested, so
          // those views are handed over before the first pass is scheduled.
          binding.setRowViews(bindings);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_tidal_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHORIZONCALENDARITEM: {
        if ("layout/layout_horizon_calendar_item_0".equals(tag)) {
          Object ids = MonthWeekDayBinding.viewsWithIds;
          // Three mapped views: the ConstraintLayout at 0, and TextViews at 1 and 2, which the
          // constructor takes in index order.
          Object[] bindings = DataBindingBase.mapBindings(view, 3, null, MonthWeekDayBinding.viewsWithIds);
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          MonthWeekDayBinding binding = new MonthWeekDayBinding(null, view, text1, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_horizon_calendar_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTHORIZONWEATHERCALENDARITEM: {
        if ("layout/layout_horizon_weathercalendar_item_0".equals(tag)) {
          Object ids = WeatherCalendarItemBinding.viewsWithIds;
          // Four mapped views. The constructor takes the ImageView at 3 first, then the TextViews
          // at 2 and 1, in that reverse order.
          Object[] bindings = DataBindingBase.mapBindings(view, 4, null, WeatherCalendarItemBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          WeatherCalendarItemBinding binding = new WeatherCalendarItemBinding(null, view, image3, text2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_horizon_weathercalendar_item is invalid. Received: "));
        return null;
      }
      case  LAYOUT_LAYOUTLANGUAGEITEM: {
        if ("layout/layout_language_item_0".equals(tag)) {
          Object ids = ItemLanguageBinding.viewsWithIds;
          // Three mapped views. The constructor takes the ImageView at 2 before the TextView at 1.
          Object[] bindings = DataBindingBase.mapBindings(view, 3, null, ItemLanguageBinding.viewsWithIds);
          TextView text1 = (TextView) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          ItemLanguageBinding binding = new ItemLanguageBinding(null, view, image2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_language_item is invalid. Received: "));
        return null;
      }
      // As in bindingFor1To50, only a direct call with a number outside 51 to 100 reaches this
      // null.
      default:
        return null;
    }
  }

  /**
   * Returns four other DataBinderMapper implementations. In the data binding library the merged
   * mapper asks each registered mapper in turn, so a layout whose id is not in this class's table
   * can still be bound by one of them. A new list and new mapper instances are created on each
   * call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garneria.tide.base.DataBinderMapperImpl());
    result.add(new com.luozm.captcha.DataBinderMapperImpl());
    result.add(new com.ixnenor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves bindings whose classes take an array of root views. Only six local numbers have a case:
   * 95, 101, 102, 103, 140 and 146. Only the first view's tag is checked, and the rest of the
   * array is passed to the constructor without inspection.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null here, before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // An unknown resource id comes back as 0 and skips straight to the final null. A known id with
    // no case in the switch below, such as dialog_nickname's 44, also ends there.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first root view decides the match.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // ErrorReporter.report gets a fixed message. If it returns, null goes back to the caller.
        ErrorReporter.report("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTHOMEMICROBESLINE: {
          if ("layout/layout_home_microbes_line_0".equals(tag)) {
            // The array from the caller is passed as is. The single-view overload builds a
            // one-element array to reach this same constructor.
            return new MicrobesLineBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_home_microbes_line is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LAYOUTWEATHERCOMPASSLAYOUT: {
          if ("layout/layout_weather_compass_layout_0".equals(tag)) {
            return new WindDetailBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_compass_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LAYOUTWEATHERTEMPERATUREITEM: {
          if ("layout/layout_weather_temperature_item_0".equals(tag)) {
            return new WeatherWidgetBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_temperature_item is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LAYOUTLATLNGDD: {
          if ("layout/layout_lat_lng_dd_0".equals(tag)) {
            return new InputBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dd is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LAYOUTLATLNGDM: {
          if ("layout/layout_lat_lng_dm_0".equals(tag)) {
            return new TwoValueBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dm is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LAYOUTLATLNGDMS: {
          if ("layout/layout_lat_lng_dms_0".equals(tag)) {
            return new EditFieldsBinding(views);
          }
          LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dms is invalid. Received: "));
          return null;
        }
      }
    }
    // Reached when the resource id is not in the table, or when its number is not one of the six
    // with a case above.
    return null;
  }

  /**
   * Main entry for a layout inflated with one root view. After the lookup and the tag check, it
   * computes the block from the local number and either delegates to a static helper or runs the
   * inline switch for block 2 or 3. Every case returns from both branches, so no case falls
   * through into the next.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get gives 0 for an id that was never put, and the local numbers start at 1.
    // This test therefore separates ids in the table from all others.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an unknown layout returns null without
      // touching the view.
      final Object tag = view.getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      // Layouts are dispatched in groups of 50 local ids.
      int group = (localizedLayoutId - 1) / 50;
      // Boundary example: number 50 gives 49 / 50 = 0 and comes here, while 51 gives 50 / 50 = 1
      // and goes to bindingFor51To100. Integer division truncates and every number is at least 1,
      // so no block is negative.
      if(group == 0) {
        return bindingFor1To50(localizedLayoutId, view, tag);
      }
      if(group == 1) {
        return bindingFor51To100(localizedLayoutId, view, tag);
      }
      // Block 2 covers 101 to 150, since (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. Every one of
      // these fifty numbers has a case below.
      if(group == 2) {
        switch(localizedLayoutId) {
          // The three lat_lng cases wrap view in a one-element array. This lets their View[]
          // constructors, shared with getDataBinder(View[]), serve a single-root inflation too.
          case  LAYOUT_LAYOUTLATLNGDD: {
            if ("layout/layout_lat_lng_dd_0".equals(tag)) {
              Object ids = InputBinding.sViewsWithIds;
              View[] views = {view};
              return new InputBinding(views);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dd is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTLATLNGDM: {
            if ("layout/layout_lat_lng_dm_0".equals(tag)) {
              Object ids = TwoValueBinding.viewsWithIds;
              View[] views = {view};
              return new TwoValueBinding(views);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dm is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTLATLNGDMS: {
            if ("layout/layout_lat_lng_dms_0".equals(tag)) {
              Object ids = EditFieldsBinding.sViewsWithIds;
              View[] views = {view};
              return new EditFieldsBinding(views);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_lat_lng_dms is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTLOCATIONPERMISSION2ITEM: {
            if ("layout/layout_location_permission_2_item_0".equals(tag)) {
              return new ExpandableItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_location_permission_2_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTLOCATIONPERMISSIONITEM: {
            if ("layout/layout_location_permission_item_0".equals(tag)) {
              return new LocationPermissionItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_location_permission_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMAPMARKERINFOWINDOW: {
            if ("layout/layout_map_marker_info_window_0".equals(tag)) {
              return new StationItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_map_marker_info_window is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMAPSEARCHEMPTYITEM: {
            if ("layout/layout_map_search_empty_item_0".equals(tag)) {
              return new MapSearchEmptyItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_map_search_empty_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMAPSEARCHITEM: {
            if ("layout/layout_map_search_item_0".equals(tag)) {
              return new MapSearchItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_map_search_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINEFAVORITESITEM: {
            if ("layout/layout_mine_favorites_item_0".equals(tag)) {
              return new LocationItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_favorites_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINERECENTITEM: {
            if ("layout/layout_mine_recent_item_0".equals(tag)) {
              return new MineRecentItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_recent_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINETIDEITEM: {
            if ("layout/layout_mine_tide_item_0".equals(tag)) {
              return new MineTideItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_tide_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINETITLEEXPANDITEM: {
            if ("layout/layout_mine_title_expand_item_0".equals(tag)) {
              return new MineTitleExpandItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_title_expand_item is invalid. Received: "));
            return null;
          }
          // Number 113, the first in-place case of block 2.
          case  LAYOUT_LAYOUTMINETITLEITEM: {
            if ("layout/layout_mine_title_item_0".equals(tag)) {
              // Built from one mapped view, the TextView at index 0. Unlike the in-place cases in
              // the helpers, this one stores the binding on view directly instead of calling
              // setRootTag, then finishes with markAllDirty.
              TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
              MineTitleItemBinding binding = new MineTitleItemBinding(null, view, text);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              // This uses the keyed tag slot, so the plain tag cleared just before stays null, and
              // the binding can be fetched from view with getTag(R.id.dataBinding).
              view.setTag(R.id.dataBinding, binding);
              binding.markAllDirty();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_title_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINEVIPITEM: {
            if ("layout/layout_mine_vip_item_0".equals(tag)) {
              return new MineVipItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_vip_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMINEWEATHERITEM: {
            if ("layout/layout_mine_weather_item_0".equals(tag)) {
              return new FavoriteItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_mine_weather_item is invalid. Received: "));
            return null;
          }
          // Numbers 116 to 120. Only 118, a few cases below, is assembled here; the rest call
          // one-argument constructors.
          case  LAYOUT_LAYOUTMODELCOMPARETABLE: {
            if ("layout/layout_model_compare_table_0".equals(tag)) {
              return new WeatherTableBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_model_compare_table is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMODELCOMPARETABLEMASK: {
            if ("layout/layout_model_compare_table_mask_0".equals(tag)) {
              return new ViewRootBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_model_compare_table_mask is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMODELCOMPARETABLESINGLETEXT: {
            if ("layout/layout_model_compare_table_single_text_0".equals(tag)) {
              // Same shape as layout_mine_title_item: one TextView at index 0, the binding stored
              // under R.id.dataBinding, and markAllDirty at the end.
              TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
              TableCellBinding binding = new TableCellBinding(null, view, text);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.markAllDirty();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_model_compare_table_single_text is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMODELCOMPARETABLEWAVE: {
            if ("layout/layout_model_compare_table_wave_0".equals(tag)) {
              return new WaveItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_model_compare_table_wave is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTMODELCOMPARETABLEWINDDIRECTION: {
            if ("layout/layout_model_compare_table_wind_direction_0".equals(tag)) {
              return new SpeedAngleItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_model_compare_table_wind_direction is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTRADIATECURVES: {
            if ("layout/layout_radiate_curves_0".equals(tag)) {
              return new RadiateCurvesBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_radiate_curves is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTRADIATEITEM1: {
            if ("layout/layout_radiate_item_1_0".equals(tag)) {
              return new RadiationSunshineBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_radiate_item_1 is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTRADIATEITEM2: {
            if ("layout/layout_radiate_item_2_0".equals(tag)) {
              return new TrendIndicatorBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_radiate_item_2 is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTRADIATEITEM3: {
            if ("layout/layout_radiate_item_3_0".equals(tag)) {
              return new CloudReflectanceBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_radiate_item_3 is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTRADIATEITEM4: {
            if ("layout/layout_radiate_item_4_0".equals(tag)) {
              return new RadiateItem4Binding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_radiate_item_4 is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTIDECALENDARITEM: {
            if ("layout/layout_tide_calendar_item_0".equals(tag)) {
              return new TideCalendarBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_tide_calendar_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTIDECALENDARPEEKITEM: {
            if ("layout/layout_tide_calendar_peek_item_0".equals(tag)) {
              return new TideEntryRowBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_tide_calendar_peek_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTIDEPEEKITEM: {
            if ("layout/layout_tide_peek_item_0".equals(tag)) {
              return new TideItemBinding2(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_tide_peek_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTOOLBAR: {
            if ("layout/layout_toolbar_0".equals(tag)) {
              return new ToolbarBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_toolbar is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTOOLBARTYPHOON: {
            if ("layout/layout_toolbar_typhoon_0".equals(tag)) {
              return new ToolbarTyphoonBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_toolbar_typhoon is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTOOLBARWIDGET: {
            if ("layout/layout_toolbar_widget_0".equals(tag)) {
              return new TitleBarBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_toolbar_widget is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTYPHOONINFOWINDOW: {
            if ("layout/layout_typhoon_info_window_0".equals(tag)) {
              return new TyphoonInfoWindowBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_typhoon_info_window is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTTYPHOONITEM: {
            if ("layout/layout_typhoon_item_0".equals(tag)) {
              return new TyphoonItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_typhoon_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTUPGRADECONTENTITEM: {
            if ("layout/layout_upgrade_content_item_0".equals(tag)) {
              return new TextContentBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_upgrade_content_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTVIPBUYGOODDESCITEM: {
            if ("layout/layout_vip_buy_good_desc_item_0".equals(tag)) {
              return new IconTitleContentBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_vip_buy_good_desc_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTVIPBUYGOODSITEM: {
            if ("layout/layout_vip_buy_goods_item_0".equals(tag)) {
              return new VipBuyGoodsItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_vip_buy_goods_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTVIPPLACEHOLDER: {
            if ("layout/layout_vip_place_holder_0".equals(tag)) {
              return new VipPlaceholderBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_vip_place_holder is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERAIRQUALITY: {
            if ("layout/layout_weather_air_quality_0".equals(tag)) {
              return new WeatherAirQualityBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_air_quality is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERAIRQUALITYITEM: {
            if ("layout/layout_weather_air_quality_item_0".equals(tag)) {
              return new ValueLabelBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_air_quality_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERCOMPASSLAYOUT: {
            if ("layout/layout_weather_compass_layout_0".equals(tag)) {
              Object ids = WindDetailBinding.VIEW_IDS;
              // Wrapped in a one-element array for the same reason as the lat_lng cases. The array
              // overload of getDataBinder builds WindDetailBinding for this layout as well.
              View[] views = {view};
              return new WindDetailBinding(views);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_compass_layout is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERCURVES: {
            if ("layout/layout_weather_curves_0".equals(tag)) {
              return new TitleRowBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_curves is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERGRIDINFOITEM: {
            if ("layout/layout_weather_grid_info_item_0".equals(tag)) {
              return new WeatherGridInfoItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_grid_info_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERGRIDINFOS: {
            if ("layout/layout_weather_grid_infos_0".equals(tag)) {
              return new WeatherGridInfosBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_grid_infos is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERMOON: {
            if ("layout/layout_weather_moon_0".equals(tag)) {
              return new MoonInfoBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_moon is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERSUN: {
            if ("layout/layout_weather_sun_0".equals(tag)) {
              return new RiseSetSliderBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_sun is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERTEMPERATUREITEM: {
            if ("layout/layout_weather_temperature_item_0".equals(tag)) {
              Object ids = WeatherWidgetBinding.sViewsWithIds;
              // Same wrapping as the compass case. 146 is one of the six numbers the array
              // overload also accepts.
              View[] views = {view};
              return new WeatherWidgetBinding(views);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_temperature_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERTODAYHORIZONTAL: {
            if ("layout/layout_weather_today_horizontal_0".equals(tag)) {
              return new TodayHorizontalBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_today_horizontal is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERTODAYHORIZONTALITEM: {
            if ("layout/layout_weather_today_horizontal_item_0".equals(tag)) {
              return new WeatherHorizontalItemBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_today_horizontal_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERWATERTEMPERATURE: {
            if ("layout/layout_weather_water_temperature_0".equals(tag)) {
              return new WeatherWaterTemperatureBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_water_temperature is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERWIND: {
            if ("layout/layout_weather_wind_0".equals(tag)) {
              return new WindTableBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_weather_wind is invalid. Received: "));
            return null;
          }
        }
      } else if(group == 3) {
        // Block 3 starts at 151. (169 - 1) / 50 = 3, so the highest number in the table still
        // lands in this switch, and every number from 151 to 169 has a case.
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNDIRECTIONITEM: {
            if ("layout/layout_weather_wind_table_column_direction_item_0".equals(tag)) {
              return new WindDirectionBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag,
                "The tag for layout_weather_wind_table_column_direction_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNTIMEITEM: {
            if ("layout/layout_weather_wind_table_column_time_item_0".equals(tag)) {
              // The wind table column items 152, 153 and 154 share this single-TextView shape with
              // layout_mine_title_item; only the binding class differs.
              TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
              TimeItemBinding binding = new TimeItemBinding(null, view, text);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.markAllDirty();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag,
                "The tag for layout_weather_wind_table_column_time_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDLEVELITEM: {
            if ("layout/layout_weather_wind_table_column_wind_level_item_0".equals(tag)) {
              TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
              WindLevelItemBinding binding = new WindLevelItemBinding(null, view, text);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.markAllDirty();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag,
                "The tag for layout_weather_wind_table_column_wind_level_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWEATHERWINDTABLECOLUMNWINDSPEEDITEM: {
            if ("layout/layout_weather_wind_table_column_wind_speed_item_0".equals(tag)) {
              TextView text = (TextView) DataBindingBase.mapBindings(view, 1, null, null)[0];
              TextViewBinding binding = new TextViewBinding(null, view, text);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.markAllDirty();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag,
                "The tag for layout_weather_wind_table_column_wind_speed_item is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LAYOUTWINDWAVETABLEITEM: {
            if ("layout/layout_wind_wave_table_item_0".equals(tag)) {
              return new WeatherDetailBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for layout_wind_wave_table_item is invalid. Received: "));
            return null;
          }
          // The popups run from 156 to 169. Those up to 165 call one-argument constructors, while
          // 166 to 169 are assembled here from mapped views.
          case  LAYOUT_POPUPHOMEMENUS: {
            if ("layout/popup_home_menus_0".equals(tag)) {
              return new HomeMenusPopupBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_home_menus is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPMODELCONVERSION: {
            if ("layout/popup_model_conversion_0".equals(tag)) {
              return new ModelConversionPopupBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_model_conversion is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERAIRPRESSURE: {
            if ("layout/popup_parameter_air_pressure_0".equals(tag)) {
              return new PressureUnitsBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_air_pressure is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERCOORDINATE: {
            if ("layout/popup_parameter_coordinate_0".equals(tag)) {
              return new CoordinateBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_coordinate is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERDISTANCE: {
            if ("layout/popup_parameter_distance_0".equals(tag)) {
              return new DistanceBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_distance is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERLENGTH: {
            if ("layout/popup_parameter_length_0".equals(tag)) {
              return new LengthBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_length is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERSPEED: {
            if ("layout/popup_parameter_speed_0".equals(tag)) {
              return new SpeedPopupBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_speed is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERTEMPERATURE: {
            if ("layout/popup_parameter_temperature_0".equals(tag)) {
              return new TemperatureBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_temperature is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERTIDESPEED: {
            if ("layout/popup_parameter_tide_speed_0".equals(tag)) {
              return new TideSpeedPopupBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_tide_speed is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPPARAMETERWEATHERMODEL: {
            if ("layout/popup_parameter_weather_model_0".equals(tag)) {
              return new WeatherModelBinding(view);
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_parameter_weather_model is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPTIDECALENDAROPTION: {
            if ("layout/popup_tide_calendar_option_0".equals(tag)) {
              Object ids = PopupTideCalendarOptionBinding.viewsWithIds;
              // popup_tide_calendar_option maps 10 views. It has a FrameLayout at 0, TextViews at
              // 1, 3, 5 and 9, SwitchCompat at 2, 4 and 6, a Barrier at 7 and a plain View at 8.
              // After view, the constructor receives index 8, 9, 2, 4 and 6, in that order.
              Object[] bindings = DataBindingBase.mapBindings(view, 10, null, PopupTideCalendarOptionBinding.viewsWithIds);
              Barrier barrier7 = (Barrier) bindings[7];
              View view8 = (View) bindings[8];
              TextView text9 = (TextView) bindings[9];
              SwitchCompat switch2 = (SwitchCompat) bindings[2];
              TextView text1 = (TextView) bindings[1];
              SwitchCompat switch4 = (SwitchCompat) bindings[4];
              SwitchCompat switch6 = (SwitchCompat) bindings[6];
              TextView text5 = (TextView) bindings[5];
              TextView text3 = (TextView) bindings[3];
              PopupTideCalendarOptionBinding binding = new PopupTideCalendarOptionBinding(null, view, view8, text9, switch2, switch4, switch6);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_tide_calendar_option is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPWEATHERTYPES: {
            if ("layout/popup_weather_types_0".equals(tag)) {
              Object ids = PopupWeatherTypesBinding.viewsWithIds;
              // popup_weather_types maps 11 views: a FrameLayout at 0 and LinearLayouts at 1 to
              // 10. Only the LinearLayout at index 1 goes to the constructor.
              Object[] bindings = DataBindingBase.mapBindings(view, 11, null, PopupWeatherTypesBinding.viewsWithIds);
              LinearLayout linear4 = (LinearLayout) bindings[4];
              LinearLayout linear8 = (LinearLayout) bindings[8];
              LinearLayout linear10 = (LinearLayout) bindings[10];
              LinearLayout linear6 = (LinearLayout) bindings[6];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              LinearLayout linear5 = (LinearLayout) bindings[5];
              LinearLayout linear9 = (LinearLayout) bindings[9];
              LinearLayout linear7 = (LinearLayout) bindings[7];
              LinearLayout linear2 = (LinearLayout) bindings[2];
              LinearLayout linear3 = (LinearLayout) bindings[3];
              PopupWeatherTypesBinding binding = new PopupWeatherTypesBinding(null, view, linear1);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_weather_types is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPWINDTYPES: {
            if ("layout/popup_wind_types_0".equals(tag)) {
              Object ids = ItemsMenuBinding.menuIdIndex;
              // popup_wind_types maps 9 views through ItemsMenuBinding.menuIdIndex: a FrameLayout
              // at 0 and LinearLayouts at 1 to 8. The constructor takes index 2 before index 1.
              Object[] bindings = DataBindingBase.mapBindings(view, 9, null, ItemsMenuBinding.menuIdIndex);
              LinearLayout linear2 = (LinearLayout) bindings[2];
              LinearLayout linear8 = (LinearLayout) bindings[8];
              LinearLayout linear3 = (LinearLayout) bindings[3];
              LinearLayout linear4 = (LinearLayout) bindings[4];
              LinearLayout linear5 = (LinearLayout) bindings[5];
              LinearLayout linear6 = (LinearLayout) bindings[6];
              LinearLayout linear7 = (LinearLayout) bindings[7];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              ItemsMenuBinding binding = new ItemsMenuBinding(null, view, linear2, linear1);
              // The flag sequence is the same as in the other in-place cases, written here on a
              // field named mDirtyFlags in this class.
              binding.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_wind_types is invalid. Received: "));
            return null;
          }
          case  LAYOUT_POPUPWINDTYPESV2: {
            if ("layout/popup_wind_types_v2_0".equals(tag)) {
              Object ids = PopupWindTypesV2Binding.viewsWithIds;
              // popup_wind_types_v2 maps 5 views: a FrameLayout at 0 and LinearLayouts at 1 to 4.
              // As in popup_wind_types, index 2 is passed before index 1.
              Object[] bindings = DataBindingBase.mapBindings(view, 5, null, PopupWindTypesV2Binding.viewsWithIds);
              LinearLayout linear2 = (LinearLayout) bindings[2];
              LinearLayout linear3 = (LinearLayout) bindings[3];
              LinearLayout linear4 = (LinearLayout) bindings[4];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              PopupWindTypesV2Binding binding = new PopupWindTypesV2Binding(null, view, linear2, linear1);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            LayoutErrors.report(StringUtils.prefixed(tag, "The tag for popup_wind_types_v2 is invalid. Received: "));
            return null;
          }
        }
      }
    }
    // Reached only when the resource id is not in the table. Within the table, every number from 1
    // to 169 returns from a helper or from a case above, whether or not its tag matched.
    return null;
  }

  /** Nothing binds a view by its tag alone (DataBindingUtil.bind without a layout id), so no tag is looked up. */
  @Override
  public int getLayoutId(String tag) {
    // Every tag gives 0. Android resource ids are never 0, so passing this result to getDataBinder
    // as a layout id finds no table entry and returns null.
    return 0;
  }

  /** No layout here binds variables by BR id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, including 0, gives null, so a caller never gets a name back from this mapper.
    return null;
  }
}
