/*
 * Drives the app's main screen. onCreate inflates the layout and calls bindViews, which looks up
 * every view, opens the preference stores, creates the request and callback objects and attaches
 * the click, navigation and page listeners. setupHome then styles the screen, chooses one of four
 * panels from the launch intent extras, starts six image download threads and a repeating slide
 * task, and sends the list and notice requests. It runs either right away when the permission is
 * already held, or once the permission request returns. Each onStart sends six server requests,
 * each with its own callback, when a connection is available; parseItemList, parseHistory and
 * checkMatchSelected fill and search the list fields, and onDestroy cancels the timer.
 */
package com.dordatra.fight2live;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Listener and callback objects are built in bindViews with this activity as their constructor
 * argument, and all view fields stay null until bindViews has run.
 */
public class DordatraHomeActivity extends AppCompatActivity {

    /**
     * View references, each assigned by findViewById in bindViews after setContentView has
     * inflated activity_home.
     */
    private LinearLayout homeCardLeft;
    private LinearLayout homeCardMiddle;
    private LinearLayout homeCardRight;
    /**
     * Fields without the private modifier can be read and written by any other class in this
     * package.
     */
    ViewPager bannerPager;
    private LinearLayout bannerContainer;
    RecyclerView homeRecyclerView;
    TextView marqueeText;
    private TextView headerText;
    private CardView quickCardOne;
    private CardView quickCardTwo;
    private CardView quickCardThree;
    private LinearLayout quickRowOne;
    private CardView statCardOne;
    private LinearLayout statRowOne;
    private ImageView statIconOne;
    private TextView statLabelOne;
    TextView statValueOne;
    private CardView statCardTwo;
    private LinearLayout statRowTwo;
    private CardView statCardThree;
    private LinearLayout statRowThree;
    private ImageView statIconTwo;
    private TextView statLabelTwo;
    TextView statValueTwo;
    private CardView menuCardOne;
    private CardView menuCardTwo;
    LinearLayout contentLayout;
    private BottomNavigationView bottomNav;
    LinearLayout mainPanel;
    LinearLayout historyPanel;
    LinearLayout allPanel;
    LinearLayout filterPanel;
    private ScrollView mainScroll;
    LinearLayout homePanel;
    private LinearLayout headerPanel;
    private LinearLayout toolbarLayout;
    private LinearLayout toolbarStart;
    private LinearLayout toolbarEnd;
    private FloatingActionButton floatingButton;
    private CardView menuCardTwelve;
    private LinearLayout menuRowEight;
    private ImageView menuIconFour;
    private TextView menuTextFive;
    TextView menuValueFour;
    private LinearLayout sectionRowOne;
    private LinearLayout sectionRowTwo;
    LinearLayout sectionRowThree;
    LinearLayout sectionRowFour;
    RecyclerView listRecycler;
    private TextView sectionTitleOne;
    private TextView sectionTitleTwo;
    private ProgressBar spinnerOne;
    private TextView sectionTitleThree;
    LinearLayout statusPlaceholderLayout;
    LinearLayout statusEmptyLayout;
    LinearLayout statusContentLayout;
    private LinearLayout rowTwelve;
    private TextView scrollLabel;
    private HorizontalScrollView tabScroll;
    private LinearLayout tabContainer;
    LinearLayout tabRowOne;
    LinearLayout tabRowTwo;
    LinearLayout tabRowThree;
    LinearLayout tabRowFour;
    LinearLayout tabRowFive;
    private CardView menuCardThree;
    private LinearLayout menuRowOne;
    private CardView menuCardFour;
    private LinearLayout menuRowTwo;
    private ImageView menuIconOne;
    private TextView menuTextOne;
    TextView menuValueOne;
    private CardView menuCardFive;
    private LinearLayout menuRowThree;
    private CardView menuCardSix;
    private LinearLayout menuRowFour;
    private ImageView menuIconTwo;
    private TextView menuTextTwo;
    TextView menuValueTwo;
    private TextView menuTextThree;
    private CardView menuCardSeven;
    private CardView menuCardEight;
    private CardView menuCardNine;
    private LinearLayout menuRowFive;
    private CardView menuCardTen;
    private LinearLayout menuRowSix;
    private ImageView menuIconThree;
    private TextView menuTextFour;
    TextView menuValueThree;
    private CardView menuCardEleven;
    private LinearLayout menuRowSeven;
    private LinearLayout optionRowTen;
    private LinearLayout optionRowEleven;
    private LinearLayout optionRowTwelve;
    private LinearLayout optionRowThirteen;
    private LinearLayout optionRowFourteen;
    private LinearLayout optionRowFifteen;
    TextView optionTextOne;
    private LinearLayout optionRowSixteen;
    private RelativeLayout profileContainer;
    private CircleImageView profileImage;
    private LinearLayout profileRow;
    ImageView profileBanner;
    private LinearLayout shortcutRowOne;
    private LinearLayout shortcutRowTwo;
    private LinearLayout shortcutRowThree;
    TextView shortcutTextOne;
    private TextView shortcutTextTwo;
    TextView shortcutTextThree;
    TextView shortcutTextFour;
    private TextView shortcutTextFive;
    private ImageView shortcutIconOne;
    private TextView shortcutTextSix;
    private LinearLayout shortcutRowFour;
    private ImageView shortcutIconTwo;
    private TextView shortcutTextSeven;
    private LinearLayout shortcutRowFive;
    LinearLayout tabRowSix;
    private TextView tabTextOne;
    private TextView tabTextTwo;
    private TextView tabTextThree;
    private TextView tabTextFour;
    private TextView tabTextFive;
    private TextView tabTextSix;
    LinearLayout placeholderLayout;
    LinearLayout emptyLayout;
    LinearLayout pageRowThree;
    private LinearLayout pageRowFour;
    private TextView pageTextOne;
    ProgressBar progressView;
    private LinearLayout loadingRow;
    private TextView loadingText;
    RecyclerView itemListView;
    RecyclerView historyRecycler;
    private LinearLayout optionRowOne;
    private LinearLayout optionRowTwo;
    private LinearLayout optionRowThree;
    private LinearLayout optionRowFour;
    private LinearLayout optionRowFive;
    private LinearLayout optionRowSix;
    private LinearLayout optionRowSeven;
    private LinearLayout optionRowEight;
    private LinearLayout optionRowNine;
    /**
     * Preference stores opened in bindViews with mode 0, which is Context.MODE_PRIVATE; each store
     * name comes from StringDecoder.decode.
     */
    private SharedPreferences homePrefs;
    private SharedPreferences themePrefs;
    /**
     * Requesters and callbacks come in pairs: every startRequest call in this class passes the
     * callback field that sits next to its requester here.
     */
    private ApiRequester profileRequester;
    private ApiCallback profileCallback;
    SharedPreferences userPrefs;
    private SharedPreferences sessionPrefs;
    private OnCompleteListener tokenListener;
    private ApiRequester matchRequester;
    private ApiCallback matchCallback;
    private ApiRequester walletRequester;
    private ApiCallback walletCallback;
    private ApiRequester countRequester;
    private ApiCallback countCallback;
    private ApiRequester listRequester;
    private ApiCallback listCallback;
    private SharedPreferences cachePrefs;
    private SharedPreferences accountPrefs;
    private ApiRequester noticeRequester;
    private ApiCallback noticeCallback;
    SharedPreferences settingsPrefs;
    SharedPreferences configPrefs;
    private ApiRequester updateRequester;
    private ApiCallback updateCallback;
    private ImageView shortcutIconThree;
    private TextView shortcutTextEight;
    private LinearLayout shortcutRowSix;
    private ImageView shortcutIconFour;
    private TextView shortcutTextNine;
    private LinearLayout shortcutRowSeven;
    private ImageView shortcutIconFive;
    private TextView shortcutTextTen;
    private LinearLayout shortcutRowEight;
    private ImageView shortcutIconSix;
    private TextView shortcutTextEleven;
    private LinearLayout shortcutRowNine;
    private LinearLayout bannerRowFive;
    private TextView bannerTextFive;
    private ApiRequester tokenRequester;
    private ApiCallback tokenCallback;
    /**
     * Set by startSlideTimer to a PagerTimerTask and scheduled on timer every 3000 ms.
     */
    TimerTask slideTimer;
    TimerTask timerTask;
    /**
     * Created once in bindViews and reused by every Back press, which sets its title, message and
     * buttons again before each show.
     */
    private AlertDialog.Builder exitDialogBuilder;
    private SharedPreferences loginPrefs;
    private SharedPreferences profilePrefs;
    private SharedPreferences walletPrefs;
    AlertDialog.Builder logoutDialogBuilder;
    private SharedPreferences matchPrefs;
    SharedPreferences noticePrefs;
    /**
     * One Timer for the whole activity; its tasks run on the Timer's own background thread, and
     * after onDestroy cancels it no new task can be scheduled on it.
     */
    Timer timer = new Timer();
    /**
     * Reset to 0 together with selectedPosition each time startSlideTimer runs, before the slide
     * task is scheduled.
     */
    double pagerPosition = 0.0;
    private double loopIndex = 0.0;
    private double loopCount = 0.0;
    /**
     * Stored as doubles but used as list indexes through an (int) cast, as checkMatchSelected does
     * with matchCount.
     */
    private double matchCount = 0.0;
    private double matchFound = 0.0;
    double pageIndex = 0.0;
    private double listIndex = 0.0;
    double scanIndex = 0.0;
    double itemIndex = 0.0;
    private double itemCount = 0.0;
    private double totalCount = 0.0;
    private double offsetValue = 0.0;
    private double scrollPosition = 0.0;
    private double progressValue = 0.0;
    private double amountValue = 0.0;
    double selectedPosition = 0.0;
    private String currentText = "";
    String selectedCategory = "";
    String selectedKey = "";
    private double tempValue = 0.0;
    private double lastValue = 0.0;
    String appVersion = "";
    /**
     * Reassigned to a new HashMap before each request's parameters are built, and cleared after
     * startRequest has been called with it.
     */
    HashMap<String, Object> payload = new HashMap<>();
    String selectedName = "";
    HashMap<String, Object> itemMap = new HashMap<>();
    private HashMap<String, Object> previousMap = new HashMap<>();
    private HashMap<String, Object> entryMap = new HashMap<>();
    HashMap<String, Object> profileData = new HashMap<>();
    HashMap<String, Object> rowMap = new HashMap<>();
    /**
     * Set by checkMatchSelected; setupHome declares a local variable of the same name that hides
     * this field.
     */
    private boolean hasMatch = false;
    HashMap<String, Object> infoMap = new HashMap<>();
    private String keyName = "";
    private String keyValue = "";
    private String resultText = "";
    private String errorText = "";
    String url = "";
    private String noteText = "";
    String currentTag = "";
    String instanceIdToken = "";
    private HashMap<String, Object> requestMap = new HashMap<>();
    private HashMap<String, Object> responseMap = new HashMap<>();
    HashMap<String, Object> historyItem = new HashMap<>();
    private String statusText = "";
    private boolean loadedFlag = false;
    /**
     * allItems is rebuilt by parseItemList and pendingItems by parseHistory; both methods clear
     * their list before parsing.
     */
    ArrayList<HashMap<String, Object>> historyList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> gameList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> noticeList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> walletList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> allItems = new ArrayList<>();
    ArrayList<HashMap<String, Object>> filteredItems = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> pendingItems = new ArrayList<>();
    ArrayList<String> sixthCategoryList = new ArrayList<>();
    private ArrayList<Double> numberList = new ArrayList<>();
    ArrayList<String> firstCategoryList = new ArrayList<>();
    ArrayList<String> secondCategoryList = new ArrayList<>();
    ArrayList<String> thirdCategoryList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> choiceList = new ArrayList<>();
    ArrayList<String> fourthCategoryList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> responseItems = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> topList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> resultList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> playerList = new ArrayList<>();
    ArrayList<String> fifthCategoryList = new ArrayList<>();
    Intent intent = new Intent();
    Intent linkIntent = new Intent();

    /**
     * Must run after setContentView, because every lookup searches the inflated layout; an id
     * missing from it leaves its field null, and the setOnClickListener calls below then throw a
     * NullPointerException.
     */
    private void bindViews(Bundle savedInstanceState) {

        floatingButton = findViewById(R.id.floatingButton);
        contentLayout = findViewById(R.id.contentLayout);
        bottomNav = findViewById(R.id.bottomNav);
        mainPanel = findViewById(R.id.mainPanel);
        historyPanel = findViewById(R.id.historyPanel);
        allPanel = findViewById(R.id.allPanel);
        filterPanel = findViewById(R.id.filterPanel);
        mainScroll = findViewById(R.id.mainScroll);
        homePanel = findViewById(R.id.homePanel);
        headerPanel = findViewById(R.id.headerPanel);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        toolbarStart = findViewById(R.id.toolbarStart);
        toolbarEnd = findViewById(R.id.toolbarEnd);
        homeCardLeft = findViewById(R.id.homeCardLeft);
        homeCardMiddle = findViewById(R.id.homeCardMiddle);
        homeCardRight = findViewById(R.id.homeCardRight);
        bannerPager = findViewById(R.id.bannerPager);
        bannerContainer = findViewById(R.id.bannerContainer);
        // Several fields take ids whose names differ from the field name, for example
        // homeRecyclerView uses sliderList and statusPlaceholderLayout uses rowNine.
        homeRecyclerView = findViewById(R.id.sliderList);
        marqueeText = findViewById(R.id.marqueeText);
        headerText = findViewById(R.id.headerText);
        quickCardOne = findViewById(R.id.quickCardOne);
        quickCardTwo = findViewById(R.id.quickCardTwo);
        quickCardThree = findViewById(R.id.quickCardThree);
        quickRowOne = findViewById(R.id.quickRowOne);
        statCardOne = findViewById(R.id.statCardOne);
        statRowOne = findViewById(R.id.statRowOne);
        statIconOne = findViewById(R.id.statIconOne);
        statLabelOne = findViewById(R.id.statLabelOne);
        statValueOne = findViewById(R.id.statValueOne);
        statCardTwo = findViewById(R.id.statCardTwo);
        statRowTwo = findViewById(R.id.statRowTwo);
        statCardThree = findViewById(R.id.statCardThree);
        statRowThree = findViewById(R.id.statRowThree);
        statIconTwo = findViewById(R.id.statIconTwo);
        statLabelTwo = findViewById(R.id.statLabelTwo);
        statValueTwo = findViewById(R.id.statValueTwo);
        menuCardOne = findViewById(R.id.menuCardOne);
        menuCardTwo = findViewById(R.id.menuCardTwo);
        menuCardThree = findViewById(R.id.menuCardThree);
        menuRowOne = findViewById(R.id.menuRowOne);
        menuCardFour = findViewById(R.id.menuCardFour);
        menuRowTwo = findViewById(R.id.menuRowTwo);
        menuIconOne = findViewById(R.id.menuIconOne);
        menuTextOne = findViewById(R.id.menuTextOne);
        menuValueOne = findViewById(R.id.menuValueOne);
        menuCardFive = findViewById(R.id.menuCardFive);
        menuRowThree = findViewById(R.id.menuRowThree);
        menuCardSix = findViewById(R.id.menuCardSix);
        menuRowFour = findViewById(R.id.menuRowFour);
        menuIconTwo = findViewById(R.id.menuIconTwo);
        menuTextTwo = findViewById(R.id.menuTextTwo);
        menuValueTwo = findViewById(R.id.menuValueTwo);
        menuTextThree = findViewById(R.id.menuTextThree);
        menuCardSeven = findViewById(R.id.menuCardSeven);
        menuCardEight = findViewById(R.id.menuCardEight);
        menuCardNine = findViewById(R.id.menuCardNine);
        menuRowFive = findViewById(R.id.menuRowFive);
        menuCardTen = findViewById(R.id.menuCardTen);
        menuRowSix = findViewById(R.id.menuRowSix);
        menuIconThree = findViewById(R.id.menuIconThree);
        menuTextFour = findViewById(R.id.menuTextFour);
        menuValueThree = findViewById(R.id.menuValueThree);
        menuCardEleven = findViewById(R.id.menuCardEleven);
        menuRowSeven = findViewById(R.id.menuRowSeven);
        menuCardTwelve = findViewById(R.id.menuCardTwelve);
        menuRowEight = findViewById(R.id.menuRowEight);
        menuIconFour = findViewById(R.id.menuIconFour);
        menuTextFive = findViewById(R.id.menuTextFive);
        menuValueFour = findViewById(R.id.menuValueFour);
        sectionRowOne = findViewById(R.id.sectionRowOne);
        sectionRowTwo = findViewById(R.id.sectionRowTwo);
        sectionRowThree = findViewById(R.id.sectionRowThree);
        sectionRowFour = findViewById(R.id.sectionRowFour);
        listRecycler = findViewById(R.id.listRecycler);
        sectionTitleOne = findViewById(R.id.sectionTitleOne);
        sectionTitleTwo = findViewById(R.id.sectionTitleTwo);
        spinnerOne = findViewById(R.id.spinnerOne);
        sectionTitleThree = findViewById(R.id.sectionTitleThree);
        statusPlaceholderLayout = findViewById(R.id.rowNine);
        statusEmptyLayout = findViewById(R.id.rowTen);
        statusContentLayout = findViewById(R.id.rowEleven);
        rowTwelve = findViewById(R.id.rowTwelve);
        scrollLabel = findViewById(R.id.scrollLabel);
        tabScroll = findViewById(R.id.tabScroll);
        tabContainer = findViewById(R.id.tabContainer);
        tabRowOne = findViewById(R.id.tabRowOne);
        tabRowTwo = findViewById(R.id.tabRowTwo);
        tabRowThree = findViewById(R.id.tabRowThree);
        tabRowFour = findViewById(R.id.tabRowFour);
        tabRowFive = findViewById(R.id.tabRowFive);
        tabRowSix = findViewById(R.id.tabRowSix);
        tabTextOne = findViewById(R.id.tabTextOne);
        tabTextTwo = findViewById(R.id.tabTextTwo);
        tabTextThree = findViewById(R.id.tabTextThree);
        tabTextFour = findViewById(R.id.tabTextFour);
        tabTextFive = findViewById(R.id.tabTextFive);
        tabTextSix = findViewById(R.id.tabTextSix);
        placeholderLayout = findViewById(R.id.pageRowOne);
        emptyLayout = findViewById(R.id.pageRowTwo);
        pageRowThree = findViewById(R.id.pageRowThree);
        pageRowFour = findViewById(R.id.pageRowFour);
        pageTextOne = findViewById(R.id.pageTextOne);
        progressView = findViewById(R.id.spinnerTwo);
        loadingRow = findViewById(R.id.loadingRow);
        loadingText = findViewById(R.id.loadingText);
        itemListView = findViewById(R.id.itemsRecycler);
        historyRecycler = findViewById(R.id.historyRecycler);
        optionRowOne = findViewById(R.id.optionRowOne);
        optionRowTwo = findViewById(R.id.optionRowTwo);
        optionRowThree = findViewById(R.id.optionRowThree);
        optionRowFour = findViewById(R.id.optionRowFour);
        optionRowFive = findViewById(R.id.optionRowFive);
        optionRowSix = findViewById(R.id.optionRowSix);
        optionRowSeven = findViewById(R.id.optionRowSeven);
        optionRowEight = findViewById(R.id.optionRowEight);
        optionRowNine = findViewById(R.id.optionRowNine);
        optionRowTen = findViewById(R.id.optionRowTen);
        optionRowEleven = findViewById(R.id.optionRowEleven);
        optionRowTwelve = findViewById(R.id.optionRowTwelve);
        optionRowThirteen = findViewById(R.id.optionRowThirteen);
        optionRowFourteen = findViewById(R.id.optionRowFourteen);
        optionRowFifteen = findViewById(R.id.optionRowFifteen);
        optionTextOne = findViewById(R.id.optionTextOne);
        optionRowSixteen = findViewById(R.id.optionRowSixteen);
        profileContainer = findViewById(R.id.profileContainer);
        profileImage = findViewById(R.id.profileImage);
        profileRow = findViewById(R.id.profileRow);
        profileBanner = findViewById(R.id.profileBanner);
        shortcutRowOne = findViewById(R.id.shortcutRowOne);
        shortcutRowTwo = findViewById(R.id.shortcutRowTwo);
        shortcutRowThree = findViewById(R.id.shortcutRowThree);
        shortcutTextOne = findViewById(R.id.shortcutTextOne);
        shortcutTextTwo = findViewById(R.id.shortcutTextTwo);
        shortcutTextThree = findViewById(R.id.shortcutTextThree);
        shortcutTextFour = findViewById(R.id.shortcutTextFour);
        shortcutTextFive = findViewById(R.id.shortcutTextFive);
        shortcutIconOne = findViewById(R.id.shortcutIconOne);
        shortcutTextSix = findViewById(R.id.shortcutTextSix);
        shortcutRowFour = findViewById(R.id.shortcutRowFour);
        shortcutIconTwo = findViewById(R.id.shortcutIconTwo);
        shortcutTextSeven = findViewById(R.id.shortcutTextSeven);
        shortcutRowFive = findViewById(R.id.shortcutRowFive);
        shortcutIconThree = findViewById(R.id.shortcutIconThree);
        shortcutTextEight = findViewById(R.id.shortcutTextEight);
        shortcutRowSix = findViewById(R.id.shortcutRowSix);
        shortcutIconFour = findViewById(R.id.shortcutIconFour);
        shortcutTextNine = findViewById(R.id.shortcutTextNine);
        shortcutRowSeven = findViewById(R.id.shortcutRowSeven);
        shortcutIconFive = findViewById(R.id.shortcutIconFive);
        shortcutTextTen = findViewById(R.id.shortcutTextTen);
        shortcutRowEight = findViewById(R.id.shortcutRowEight);
        shortcutIconSix = findViewById(R.id.shortcutIconSix);
        shortcutTextEleven = findViewById(R.id.shortcutTextEleven);
        shortcutRowNine = findViewById(R.id.shortcutRowNine);
        bannerRowFive = findViewById(R.id.bannerRowFive);
        bannerTextFive = findViewById(R.id.bannerTextFive);

        // Creates helper objects only; no request is sent here, because requests start in
        // setupHome and onStart.
        tokenRequester = new ApiRequester(this);
        exitDialogBuilder = new AlertDialog.Builder(this);
        loginPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        profilePrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        walletPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        logoutDialogBuilder = new AlertDialog.Builder(this);
        matchPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        noticePrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        homePrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        themePrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        profileRequester = new ApiRequester(this);
        userPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        sessionPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        matchRequester = new ApiRequester(this);
        walletRequester = new ApiRequester(this);
        countRequester = new ApiRequester(this);
        listRequester = new ApiRequester(this);
        cachePrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        accountPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        noticeRequester = new ApiRequester(this);
        settingsPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        configPrefs = this.getSharedPreferences(StringDecoder.decode(""), 0);
        updateRequester = new ApiRequester(this);
        // Listeners are attached to just these views, each built with this activity; the other
        // cards and rows have no click handler set in this class.
        bottomNav.setOnNavigationItemSelectedListener(new HomeNavListener(this));
        bannerPager.addOnPageChangeListener(new HomePageChangeListener(this));
        quickCardOne.setOnClickListener(new FreeFireClickListener(this));
        quickCardTwo.setOnClickListener(new FreeFireLaunchOneListener(this));
        menuCardOne.setOnClickListener(new FreeFireLaunchTwoListener(this));
        menuCardTwo.setOnClickListener(new FreeFireLaunchThreeListener(this));
        menuCardSeven.setOnClickListener(new FreeFireLaunchFourListener(this));
        menuCardEight.setOnClickListener(new FreeFireLaunchFiveListener(this));
        tabRowOne.setOnClickListener(new ListRefreshClickListener(this));
        tabRowTwo.setOnClickListener(new HomeRefreshClickListener(this));
        tabRowThree.setOnClickListener(new HomeReloadClickListener(this));
        tabRowFour.setOnClickListener(new HomeSyncClickListener(this));
        tabRowFive.setOnClickListener(new ListLoadClickListener(this));
        tabRowSix.setOnClickListener(new ReloadClickListener(this));
        optionRowThree.setOnClickListener(new ProfileClickListener(this));
        optionRowFive.setOnClickListener(new WalletClickListener(this));
        optionRowSeven.setOnClickListener(new WithdrawClickListener(this));
        optionRowNine.setOnClickListener(new ReferClickListener(this));
        optionRowEleven.setOnClickListener(new LeaderboardClickListener(this));
        optionRowThirteen.setOnClickListener(new DeveloperClickListener(this));
        bannerRowFive.setOnClickListener(new LogoutDialogClickListener(this));
        floatingButton.setOnClickListener(new OpenLinkClickListener(this));
        // Callbacks are created last; setupHome and onStart pass them to startRequest, so
        // bindViews has to finish before either of those runs, which onCreate guarantees by
        // calling it first.
        tokenCallback = new EmptyResultCallback(this);
        profileCallback = new ProfileInfoCallback(this);
        tokenListener = new FcmTokenListener(this);
        matchCallback = new AdapterSetupCallback(this);
        walletCallback = new HomeListCallback(this);
        countCallback = new CountsCallback(this);
        listCallback = new ChoiceListCallback(this);
        noticeCallback = new NotificationDialogCallback(this);
        updateCallback = new ClearAndParseCallback(this);
    }

    /**
     * Called from onCreate when the permission is already granted, or from
     * onRequestPermissionsResult for request code 1000 whatever the user chose.
     */
    private void setupHome() {

        // Main Elevation
        mainPanel.setElevation(10);

        // Load Main Background
        profileBanner.setVisibility(View.GONE);
        // The banner is hidden just before this load and nothing later in this method makes it
        // visible again.
        Glide.with(getApplicationContext()).load(Uri.parse(StringDecoder.decode(""))).into(profileBanner);

        // Image Array
        final String[] imageUrls = { StringDecoder.decode(""),
                StringDecoder.decode(""),  StringDecoder.decode(""),
               StringDecoder.decode(""),  StringDecoder.decode(""),
               StringDecoder.decode("")};

        // View Array
        final ImageView[] imageViews = {statIconOne, statIconTwo, menuIconOne, menuIconTwo, menuIconThree, menuIconFour};
        // Base address read from settingsPrefs, with a decoded suffix appended; every download
        // task receives the same value.
        final String logoUrl = settingsPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode(""));
        // One timestamp, taken before any thread starts, shared by all six download tasks.
        final long timestamp = System.currentTimeMillis();

        // Load Images
        for (int i = 0; i < imageUrls.length; i++) {
            // One plain thread per URL; index i pairs imageUrls[i] with imageViews[i], so the two
            // arrays must stay the same length (six each). For example, i = 2 goes with
            // menuIconOne and i = 5 with menuIconFour.
            new Thread(new ImageDownloadTask(this, logoUrl, imageUrls, i, timestamp, imageViews)).start();
        }
        
        // The header gradient and marquee are set up before the slide timer starts; both use views
        // already bound.
        setupHeader();
        startSlideTimer();

        // These three layouts start hidden on every setup.
        placeholderLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        pageRowThree.setVisibility(View.GONE);

        // Status Bar
        if (Build.VERSION.SDK_INT >= 21) {
            // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect; LAYOUT_FULLSCREEN draws content under the transparent
            // bar, and the light-status-bar flag, which only works from API 23, asks for dark
            // icons.
            Window win = this.getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Bottom Navigation
        bottomNav.getMenu().add(Menu.NONE, 0, Menu.NONE, StringDecoder.decode("")).setIcon(R.drawable.logo_v);
        // Item ids follow the order of adding, 0 to 3; setSelectedItemId below relies on them,
        // using 3 for the filter panel and 0 for the home panel.
        bottomNav.getMenu().add(Menu.NONE, 1, Menu.NONE, StringDecoder.decode("")).setIcon(R.drawable.logo_q);
        bottomNav.getMenu().add(Menu.NONE, 2, Menu.NONE, StringDecoder.decode("")).setIcon(R.drawable.logo_p);
        bottomNav.getMenu().add(Menu.NONE, 3, Menu.NONE, StringDecoder.decode("")).setIcon(R.drawable.logo_g);

        // This local variable hides the intent field; replaceExtras below changes the activity's
        // launch intent itself.
        Intent intent = getIntent();

        // Intent Check
        final String[] keys = { StringDecoder.decode(""), StringDecoder.decode(""),  StringDecoder.decode(""),  StringDecoder.decode(""),  StringDecoder.decode(""),  StringDecoder.decode("")};
        // Local flag that hides the field of the same name; checkMatchSelected never sees this
        // value.
        boolean hasMatch = false;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            for (int i = 0; i < keys.length; i++) {

                // Matches when one of the six keys holds a string equal to the decoded value.
                // getString gives null for a missing key and equals(null) is false, so absent keys
                // never match, and the loop stops at the first hit.
                if (StringDecoder.decode("").equals(bundle.getString(keys[i]))) {
                    hasMatch = true;
                    break;
                }
            }
        }

        // Exactly one of the four panels is left visible in each branch, and the navigation
        // selection is set to the item id for that panel.
        if (hasMatch) {
            filterPanel.setVisibility(View.VISIBLE);
            historyPanel.setVisibility(View.GONE);
            allPanel.setVisibility(View.GONE);
            homePanel.setVisibility(View.GONE);

            // setSelectedItemId behaves like tapping the item, so the listener attached to
            // bottomNav in bindViews also runs for id 3.
            bottomNav.setSelectedItemId(3);

            // Keep every extra except the trigger keys
            Bundle bundleCopy = new Bundle();
            // Copies every extra except the six trigger keys, then swaps them in, so the match is
            // not found again if setup reads this intent later; extras {k, a, b}, where k is a
            // trigger key, become {a, b}. Each kept value is cast to Serializable.
            for (String key : bundle.keySet()) {

                boolean keyMatches = false;
                for (int i = 0; i < keys.length; i++) {
                    if (keys[i].equals(key)) {
                        keyMatches = true;
                        break;
                    }
                }

                if (!keyMatches) {
                    bundleCopy.putSerializable(key, (Serializable) bundle.get(key));
                }

            }
            intent.replaceExtras(bundleCopy);
        } else {
            // Default branch, taken when there are no extras or no trigger key matched.
            homePanel.setVisibility(View.VISIBLE);
            historyPanel.setVisibility(View.GONE);
            allPanel.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            bottomNav.setSelectedItemId(0);
        }

        // Fresh lookups of the same ids as in bindViews, so these locals point at the same views
        // as the fields.
        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        // The null tint lists that follow make the navigation icons and the FAB image draw in
        // their own drawable colors instead of a theme tint.
        FloatingActionButton fab = findViewById(R.id.floatingButton);

        // Apply Bottom Navigation Tint
        bottomNav.setItemIconTintList(null);

        // Apply FAB Tint
        fab.setImageTintList(null);

        // FAB
        int sizeInPx = (int) (getResources().getDisplayMetrics().density * 56 + 0.5f);
        
        // Converts 56 dp to pixels, rounding by adding 0.5 before the int cast: at density 2.75,
        // 56 × 2.75 = 154.0, plus 0.5 is 154.5, which becomes 154.
        floatingButton.setMaxImageSize(sizeInPx);
        int newSize = 56;
        int sizeInPixelsAlt = (int) ((newSize * getResources().getDisplayMetrics().density) + 0.5f);
        
        // Same formula as above, so the maximum image size ends at the same pixel value.
        floatingButton.setMaxImageSize(sizeInPixelsAlt);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // format it accepts.
        floatingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(StringDecoder.decode(""))));
        floatingButton.setCompatElevation(10);

        // Disable Scrollbar
        mainScroll.setVerticalScrollBarEnabled(false);
        // Hides the scrollbars only; scrolling still works.
        tabScroll.setHorizontalScrollBarEnabled(false);

        // Recycler
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemListView.setLayoutManager(new LinearLayoutManager(this));
        // Disable Scroll
        itemListView.setNestedScrollingEnabled(false);
        // With nested scrolling off, these lists move with mainScroll instead of taking the scroll
        // gesture themselves.
        listRecycler.setNestedScrollingEnabled(false);

        // Spinner Tint
        tintSpinner(spinnerOne, StringDecoder.decode(""));
        // Both spinners are tinted through their indeterminate drawables; see tintSpinner.
        tintSpinner(progressView, StringDecoder.decode(""));

        // Drawable Tint
        applyRippleStyle(tabRowOne, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        // Tab rows get 12 px corners and a 2 px stroke; bannerRowFive below gets radius 360 and no
        // stroke, which gives it fully rounded ends on any view whose smaller side is up to 720
        // px.
        applyRippleStyle(tabRowTwo, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        applyRippleStyle(tabRowThree, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        applyRippleStyle(tabRowFour, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        applyRippleStyle(tabRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        applyRippleStyle(tabRowSix, StringDecoder.decode(""), StringDecoder.decode(""), 12, 2, StringDecoder.decode(""));
        applyRippleStyle(bannerRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 360, 0, StringDecoder.decode(""));

        // Drawable Tint
        optionRowTwo.setElevation(5);
        // Option rows get square corners and a zero-width stroke, so only the fill and ripple
        // show.
        applyRippleStyle(optionRowThree, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));
        applyRippleStyle(optionRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));
        applyRippleStyle(optionRowSeven, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));
        applyRippleStyle(optionRowNine, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));
        applyRippleStyle(optionRowEleven, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));
        applyRippleStyle(optionRowThirteen, StringDecoder.decode(""), StringDecoder.decode(""), 0, 0, StringDecoder.decode(""));

        // setupHome sends the list request and the notice request once here; onStart sends both
        // again each time it runs with a connection.
        listRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                .concat(StringDecoder.decode("")), "", listCallback);

        payload = new HashMap<>();
        payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The parameters are set before startRequest, and the same map is then cleared; the next
        // request builds a new map.
        noticeRequester.setParams(payload, 0);
        noticeRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                .concat(StringDecoder.decode("")), "", noticeCallback);
        payload.clear();

        // historyRecycler gets its layout manager here, at the end of setup; a RecyclerView
        // without one does not lay out any items.
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    // Header Setup
    public void setupHeader() {

        // Vertical gradient running from the first color at the top to the second at the bottom.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))});
        // Corner Radius
        float[] radii = new float[]{0, 0, 0, 0, 20, 20, 20, 20};
        // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded, by 20 px each.
        background.setCornerRadii(radii);
        // A zero stroke width draws no visible border, whatever the color.
        background.setStroke(0, Color.parseColor(StringDecoder.decode("")));

        // Elevation
        headerPanel.setElevation(15);
        // The elevation shadow follows the outline of the gradient set here, including its rounded
        // bottom corners.
        headerPanel.setBackground(background);
        // Starts the marquee on the scrolling text; see enableMarquee.
        enableMarquee(marqueeText);
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);

            // appVersion takes the installed package's versionName; if the lookup throws, it keeps
            // its earlier value, which is "" unless something set it before.
            appVersion = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // The exception is printed and setup continues normally.
            e.printStackTrace();
        }
    }

    /**
     * Static, so it reads no activity state. Builds a rounded, stroked GradientDrawable, wraps it
     * as the content of a RippleDrawable, and replaces the view's background with it. radius and
     * strokeWidth are in pixels and strokeWidth is truncated, so 2.9 gives 2; fill, ripple and the
     * built stroke color must all parse with Color.parseColor or it throws.
     */
    public static void applyRippleStyle(View view, String fill, String ripple, double radius, double strokeWidth, String strokeColor) {
         
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(fill));
        background.setCornerRadius((float) radius);
        // The stroke color string is a decoded prefix followed by strokeColor with a decoded
        // substring removed; the joined text must still parse as a color.
        background.setStroke((int)  strokeWidth,
                Color.parseColor(StringDecoder.decode("") + strokeColor.replace(StringDecoder.decode(""), "")));

        // A ColorStateList whose only state set is empty matches every state, so the ripple always
        // uses this one color.
        ColorStateList rippleColor = new ColorStateList( new int[][]{new int[]{}}, new int[]{ Color.parseColor(ripple)});
        // No mask layer is given; the rounded background is the only content layer.
        RippleDrawable ripDrawable = new RippleDrawable(rippleColor, background, null);
        view.setBackground(ripDrawable);
    }

    /**
     * SRC_IN keeps the drawable's alpha and replaces its color, so the spinner's shape stays as it
     * was and only its color changes; an unparsable color throws before any filter is set.
     */
    public void tintSpinner(ProgressBar spinner, String color) {

        Drawable indeterminateDrawable = spinner.getIndeterminateDrawable();
        int iconColor = Color.parseColor(color);
        indeterminateDrawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * A marquee needs all three settings here: a single line, MARQUEE ellipsizing, and the
     * selected state; text that fits inside the view does not scroll.
     */
    public void enableMarquee(final TextView textView) {

        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSelected(true);
    }

    // Header user views from the stored user values
    public void refreshUserViews() {
        // Missing stored values fall back to "", so the header text becomes empty; Glide is given
        // the application context, so this load is not tied to the activity's lifecycle.
        headerText.setText(userPrefs.getString(StringDecoder.decode(""), ""));
        Glide.with(getApplicationContext()).load(userPrefs.getString(StringDecoder.decode(""), "")).into(profileImage);
    }

    /**
     * Sets hasMatch to true when any pendingItems entry has its first field equal to a decoded
     * constant, its second equal to a stored user value, and its third equal to selected.
     * matchCount serves as the index and rises with i, so it ends at pendingItems.size(); only an
     * empty list leaves it at 0, the one case that assigns false. With two entries where the
     * second matches, the flags are set on the second pass and matchCount ends at 2.
     */
    public void checkMatchSelected(String selected) {
        matchCount = 0;
        matchFound = 0;

        for (int i = 0; i < pendingItems.size(); i++) {

            if (pendingItems.get((int) matchCount).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))
                    && pendingItems.get((int) matchCount).get(StringDecoder.decode("")).toString().equals(userPrefs.getString(StringDecoder.decode(""), ""))
                    && pendingItems.get((int) matchCount).get(StringDecoder.decode("")).toString().equals(selected)) {
                matchFound = 1;
                hasMatch = true;
            }
            matchCount++;
        }

        // hasMatch is assigned false here only; with a non-empty list and no match it keeps its
        // earlier value.
        if (matchCount == 0) {
            hasMatch = false;
        }
    }

    /**
     * Replaces allItems with the objects of the array named arrayName whose decoded field equals a
     * decoded value, each copied into a new map of eleven string fields. add(0, ...) puts every
     * kept item at the front, so order is reversed: array [A, B, C] gives [C, B, A]. Any JSON
     * error, such as a missing field, is swallowed and ends the loop, leaving the items added so
     * far; filteredItems and previousMap are cleared but not refilled here.
     */
    public void parseItemList(String jsonData, String arrayName) {
        itemMap.clear();
        previousMap.clear();
        allItems.clear();
        filteredItems.clear();
        try {

            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray array = jsonObject.getJSONArray(arrayName);

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (obj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    // A fresh map for each item, because a single reused map would make every list
                    // entry the same object.
                    itemMap = new HashMap<>();
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    itemMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                    allItems.add(0, itemMap);
                }
            }
        } catch (Exception ex) {
        }
    }

    // Init Slide Timer
    public void startSlideTimer() {

        // Horizontal, non-reversed layout for the slider list.
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself.
        homeRecyclerView.setHasFixedSize(true);
        selectedPosition = 0;
        pagerPosition = 0;
        slideTimer = new PagerTimerTask(this);
        // Each call schedules another PagerTimerTask on the same timer, first after 3 s and then
        // every 3 s; the task runs on the Timer thread, not the UI thread.
        timer.scheduleAtFixedRate(slideTimer, 3000, 3000);
    }

    /**
     * Replaces pendingItems with one three-field map per element of the named array, kept in array
     * order; checkMatchSelected searches the result. A JSON error ends the loop quietly and keeps
     * the entries added before it.
     */
    public void parseHistory(String jsonData, String arrayName) {
        entryMap.clear();
        pendingItems.clear();

        try {
            JSONObject json = new JSONObject(jsonData);
            JSONArray array = json.getJSONArray(arrayName);

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                
                // A new map per element, so each list entry is a separate object.
                entryMap = new HashMap<>();
                entryMap.put(StringDecoder.decode(""), item.getString(StringDecoder.decode("")));
                entryMap.put(StringDecoder.decode(""), item.getString(StringDecoder.decode("")));
                entryMap.put(StringDecoder.decode(""), item.getString(StringDecoder.decode("")));
                pendingItems.add(entryMap);
            }
        } catch (Exception ex) {
        }
    }

    // FCM Token
    public void fetchFcmToken() {
        // getInstanceId completes asynchronously; its result goes to a newly built
        // FcmTokenListener, not to the tokenListener field created in bindViews.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));
    }

    /**
     * Does not call super, so Back never closes the activity by itself; it shows a confirmation
     * dialog whose positive button runs DialogExitListener and whose negative button runs
     * NoOpDialogListener. Every press builds and shows a new dialog from the reused builder.
     */
    @Override
    public void onBackPressed() {

        exitDialogBuilder.setTitle(StringDecoder.decode(""));
        exitDialogBuilder.setMessage(StringDecoder.decode(""));
        exitDialogBuilder.setNegativeButton(StringDecoder.decode(""), new NoOpDialogListener(this));

        exitDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DialogExitListener(this));

        exitDialogBuilder.create().show();
    }

    /**
     * setContentView must come before bindViews, since every lookup needs the inflated layout.
     * setupHome runs here only when the permission is already granted; otherwise it waits for
     * onRequestPermissionsResult with the same request code 1000, while onStart still follows
     * onCreate as usual.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindViews(savedInstanceState);
        // Firebase is initialized after the views are bound and before setupHome or any request
        // runs.
        FirebaseApp.initializeApp(this);

        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("")}, 1000);
        } else {
            setupHome();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops the repeating slide task and any pending ones, so none runs after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read, so setupHome runs for request 1000 whether the permission was
        // granted or denied.
        if (requestCode == 1000) {
            setupHome();
        }
    }

    /**
     * Runs on every start, including returns from other screens, so all six requests repeat each
     * time; without a connection only a toast is shown.
     */
    @Override
    public void onStart() {

        super.onStart();

        if (ToastUtil.isConnected(getApplicationContext())) {

            // Profile request: one fixed parameter and two stored user values, handled by
            // profileCallback.
            payload = new HashMap<>();
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            payload.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            payload.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            profileRequester.setParams(payload, 0);
            profileRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", profileCallback);
            payload.clear();

            // Match request: one fixed parameter and three stored user values, handled by
            // matchCallback.
            payload = new HashMap<>();
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            payload.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            payload.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            payload.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            matchRequester.setParams(payload, 0);
            matchRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", matchCallback);
            payload.clear();

            // Wallet request with a single fixed parameter, handled by walletCallback.
            payload = new HashMap<>();
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            walletRequester.setParams(payload, 0);
            walletRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", walletCallback);
            payload.clear();

            // The count request uses itemMap, not payload, as its parameter map; itemMap is the
            // same field that parseItemList clears and reassigns.
            itemMap = new HashMap<>();
            itemMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            itemMap.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            countRequester.setParams(itemMap, 0);
            countRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", countCallback);
            itemMap.clear();

            // The list request is sent with no setParams call before it in this method, as it is
            // in setupHome.
            listRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", listCallback);

            // Notice request with a single fixed parameter, handled by noticeCallback.
            payload = new HashMap<>();
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            noticeRequester.setParams(payload, 0);
            noticeRequester.startRequest(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), "")
                    .concat(StringDecoder.decode("")), "", noticeCallback);
            payload.clear();
        } else {
            // Shown when ToastUtil.isConnected returns false; no request is sent in that case.
            ToastUtil.showMessage(getApplicationContext(), StringDecoder.decode(""));
        }
    }

}
