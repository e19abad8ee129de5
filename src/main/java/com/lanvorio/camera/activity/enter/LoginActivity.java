/*
 * Drives the sign-in screen, which has two modes sharing the same two text fields: account plus
 * password (isChatTop false) and phone plus SMS code (isChatTop true), with QQ and WeChat as other
 * entry points. When no region is saved, it matches the SIM or locale country against an asset
 * JSON list and saves a server region under LOGINFILENAME. Requests go through helper presenters
 * whose results return through the view interfaces this activity implements. A successful password
 * or code login saves tokens and the username to SAVEFILE, starts MNJni.Login on a worker thread,
 * records the account in the history list and opens the next screen.
 */
package com.lanvorio.camera.activity.enter;

import MNSDK.MNJni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.CountryCodeBean;
import com.lanvorio.camera.bean.DomainAreaBean;
import com.lanvorio.camera.bean.LoginBeanInfo;
import com.lanvorio.camera.bean.ServerStatusBean;
import com.lanvorio.camera.dialog.CoutryTipDialog;
import com.lanvorio.camera.dialog.SeverUpdatingDialog;
import com.lanvorio.camera.modules.login.adapter.MyListAdapter;
import com.lanvorio.camera.modules.login.adapter.OnItemClickListener;
import com.lanvorio.camera.modules.login.models.UserDatas;
import com.lanvorio.camera.modules.ring.RingPlayTaskActivity;
import com.lanvorio.camera.presenter.DomainAreaHelper;
import com.lanvorio.camera.presenter.GetServerStatusHelper;
import com.lanvorio.camera.presenter.LoginGetCodeHelper;
import com.lanvorio.camera.presenter.LoginHelper;
import com.lanvorio.camera.presenter.LoginPhoneCodeToLoginHelper;
import com.lanvorio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.lanvorio.camera.presenter.threelogin.bean.ThirdUserInfoBran;
import com.lanvorio.camera.presenter.threelogin.helper.ThreeLoginbyCodeHelper;
import com.lanvorio.camera.presenter.threelogin.helper.ThreeMNGetMNUerHelper;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNAccountCallBack;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNLoginCallBack;
import com.lanvorio.camera.presenter.viewinface.CodeToLoginBean;
import com.lanvorio.camera.presenter.viewinface.CodeToLoginView;
import com.lanvorio.camera.presenter.viewinface.DomainAreaView;
import com.lanvorio.camera.presenter.viewinface.LoginGetCodeView;
import com.lanvorio.camera.presenter.viewinface.LoginView;
import com.lanvorio.camera.presenter.viewinface.SeverStatusUpdatingView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.CountDownTimerUtils;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.lanvorio.camera.utils.StatusBarUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.views.ChangeDomainDialog;
import com.lanvorio.camera.views.LoadingDialog;
import com.lanvorio.camera.views.PrivacyPolicyDlg;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This class is the TextWatcher for the username field only. The password field gets its own
 * anonymous watcher from initPwdTextChange, so both onTextChanged methods must be kept in step
 * when changing when the login button is enabled.
 */
public class LoginActivity extends Activity implements LoginView, OnItemClickListener, PopupWindow.OnDismissListener, TextWatcher
		, DomainAreaView, LoginGetCodeView, CodeToLoginView, SeverStatusUpdatingView,ThirdMNAccountCallBack,ThirdMNLoginCallBack{

	private final String TAG = LoginActivity.class.getSimpleName();

	@Bind(R.id.login_user)
	LinearLayout loginUserLay;
	@Bind(R.id.login_pwd)
	LinearLayout loginPwdLay;
	@Bind(R.id.login_lines)
	TextView loginLines;
	@Bind(R.id.login_go)
	Button loginGo;
	@Bind(R.id.rl_forget_lay)
	RelativeLayout rlForgetLay;
	@Bind(R.id.login_users)
	EditText loginUsers;
	@Bind(R.id.login_phone_hint)
	ImageView loginPhoneHint;
	@Bind(R.id.login_pwds)
	EditText loginPwds;
	@Bind(R.id.login_pwd_hint)
	ImageView loginPwdHint;
	@Bind(R.id.login_register)
	TextView loginRegister;
	@Bind(R.id.login_fogot)
	TextView loginFogot;
	@Bind(R.id.activity_login)
	RelativeLayout activityLogin;
	/**
	 * Opens the saved-account dropdown. Its arrow switches to up in showMoreUserName and back to
	 * down in onDismiss.
	 */
	@Bind(R.id.login_see_more)
	ImageView seeMoreImage;       //历史账户

	@Bind(R.id.login_county)
	TextView loginCounty;
	/**
	 * Six taps while the username field reads stage open ChangeDomainDialog; the counting is in
	 * onClick.
	 */
	@Bind(R.id.iv_lo)
	ImageView ivLo;                 //隐藏的点击项测试按钮

	public Context context = null;
    @Bind(R.id.rl_all_lay)
    RelativeLayout rlAllLay;

    @Bind(R.id.login_go_pwd)
    TextView loginGoPwd;
    @Bind(R.id.login_go_code)
    TextView loginGoCode;
    /**
     * True in phone-plus-code mode. It decides whether login_go calls thoughPhoneHomeData or
     * goHomeData, and it keeps the eye icon hidden. The mode tabs set it, and so does readUserInfo
     * for automatic logins.
     */
    boolean isChatTop;
    @Bind(R.id.login_img_name)
    ImageView loginImgName;
    @Bind(R.id.login_code_country_tip)
    TextView loginCodeCountryTip;
    @Bind(R.id.ll_login_chat)
    LinearLayout llLoginChat;

    @Bind(R.id.login_getcode)
    TextView loginGetcode;
	@Bind(R.id.login_wechat)
	ImageView loginWechat;
	private boolean isEye = false; // 判断是否点击密码可以看到，默认为不可以

	/**
	 * True while a saved account is loaded into the form through setPwdEyesVisible(false).
	 * Together with loginPwdsHasFous, it lets the password watcher wipe the field on the first
	 * deletion.
	 */
	private boolean mLoginPwdHint;
	/**
	 * Follows the password field's focus through its focus listener; the wipe rule applies only
	 * while the field is focused.
	 */
	private boolean loginPwdsHasFous;

	/**
	 * Preferences file holding user0, pwd0, the tokens, refresh_id, refresh_code and the QQ open
	 * ids.
	 */
	public static final String SAVEFILE = "Info_Login";

	/**
	 * Saved accounts shown in the dropdown. The same list object is handed to MyListAdapter, so it
	 * is refilled in place rather than replaced.
	 */
	private List<UserDatas.UserData> msgList = new ArrayList<>();
	/**
	 * Serializable wrapper around msgList; it is rewritten to storage after every addition or
	 * removal.
	 */
	private UserDatas allUser = new UserDatas();
	private PopupWindow popupWindow;
	private ListView listView;
	private MyListAdapter userIdAdapter;
    private boolean isFromRingActivity = false;//是否是从响铃管理进入登路界面
	private LoginHelper loginHelper;
	DomainAreaHelper domainAreaHelper;
	private LoginGetCodeHelper loginGetCodeHelper;
	private LoginPhoneCodeToLoginHelper loginPhoneCodeToLoginHelper;
	private LoadingDialog loadingDialog;
	ThreeLoginbyCodeHelper threeLoginbyCodeHelper;
	ThreeMNGetMNUerHelper threeMNGetMNUerHelper;


	/**
	 * Length and text of the password just before each edit, recorded in beforeTextChanged so
	 * onTextChanged can recognise a deletion.
	 */
	private int beforChangeLength = 0;//设置转变前文本长度
	/**
	 * Between edits, holds the stored password of the loaded account, as set by readUserInfo and
	 * onItemClick.
	 */
	private String _mPswd;

	/**
	 * Order matters here. ButterKnife.bind needs the layout already set. Every presenter,
	 * getServerStatusHelper included, must exist before initData, because readUserInfo inside it
	 * can immediately call onClick or request the server status.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status-bar flag exists from KitKat on; older versions keep the default
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		context = this;
		BaseApplication.getInstance().mCropActivityStack.addActivity(this);//把LoginActivity添加到启动的activity的栈内
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		StatusBarUtil.darkMode(this);
		StatusBarUtil.setPaddingSmart(this, activityLogin);
		domainAreaHelper = new DomainAreaHelper(this);
		loginGetCodeHelper = new LoginGetCodeHelper(this);
		loginPhoneCodeToLoginHelper = new LoginPhoneCodeToLoginHelper(this);
		getServerStatusHelper = new GetServerStatusHelper(this);
		initData();
		//隐私政策弹窗
		initPrivacyPolicy();
		initThirdLogin();
	}

	/**
	 * Creates the WeChat API and registers the app id on every onCreate. mTencent is static, so
	 * the QQ instance is created once per process and reused by later instances of this screen.
	 * Both third-party helpers receive this activity.
	 */
	private void initThirdLogin() {
		wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxapi.registerApp("YOUR_WECHAT_APP_ID");//注册到微信
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
		}
		threeMNGetMNUerHelper = new ThreeMNGetMNUerHelper(this);
		threeLoginbyCodeHelper = new ThreeLoginbyCodeHelper(this);
	}

	/**
	 * SIM country in upper case; it stays empty when there is no telephony service.
	 */
	String countryID = "";
	String country;//本地国家编码

	/**
	 * Resolves the server region. With no saved logincounty, it saves, through initLoginSeverDada,
	 * the first area in the asset JSON whose nc equals the SIM country, or the locale country when
	 * the SIM country is empty. With a saved region it only calls ServerApi.setHost and shows the
	 * saved name. If no area matches, nothing is saved and the lookup repeats on the next start.
	 * Any exception is printed and swallowed.
	 */
	private void initSever() {
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//获取系统服务
			if (telManager != null) {
				// getSimCountryIso gives a lower-case ISO code, so de becomes DE before it is
				// compared with each area's nc.
				countryID = telManager.getSimCountryIso().toUpperCase();// 获取国家编号
			}
			Locale lc = Locale.getDefault();
			country = lc.getCountry();//获取本地的国家编码
			LogUtil.i(Constants.LOGINFILENAME, "CountryID--->>>" + countryID + "," + "countryLan--->>>" + country + "..");

			String logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
			if ("".equals(logincounty)) {//第一次
				LogUtil.i(Constants.LOGINFILENAME, "第一次");
				// A non-empty SIM country is used even when no area matches it; the locale country
				// is consulted only when the SIM country is empty.
				CountryCodeBean codeBean = readJsonData();
				//判断是根据哪个大区域去登陆
				if (countryID == null || "".equals(countryID)) { //根据国家编码判断

					if (country != null && !"".equals(country)) {
						if (codeBean != null) {
							LogUtil.i(Constants.LOGINFILENAME, "codeBean.getCode :" + codeBean.getCode()
									+ "codeBean.getMsg :" + codeBean.getMsg() + "country" + country);
							List<CountryCodeBean.AreasBean> areas = codeBean.getAreas();
							for (int i = 0; i < areas.size(); i++) {
								CountryCodeBean.AreasBean ab = areas.get(i);
								String code = ab.getNc();
								if (code != null && code.equals(country)) {
									String domain = ab.getDomain();
									String nc = ab.getNc();
									String cn_name = ab.getCn_name();
									String en_name = ab.getEn_name();
									String ac = ab.getAc();
                                    initLoginSeverDada(domain, nc, cn_name, en_name, ac);
									break;
								}
							}
						}
					}
				} else {
					if (codeBean != null) {
						LogUtil.i(Constants.LOGINFILENAME, "codeBean.getCode :" + codeBean.getCode()
								+ "codeBean.getMsg :" + codeBean.getMsg() + "countryID" + countryID);
						List<CountryCodeBean.AreasBean> areas = codeBean.getAreas();
						for (int i = 0; i < areas.size(); i++) {
							CountryCodeBean.AreasBean ab = areas.get(i);
							String code = ab.getNc();
							if (code != null && code.equals(countryID)) {
								String domain = ab.getDomain();
								String nc = ab.getNc();
								String cn_name = ab.getCn_name();
								String en_name = ab.getEn_name();
								String ac = ab.getAc();
                                initLoginSeverDada(domain, nc, cn_name, en_name, ac);
								break;
							}
						}
					}
				}
			} else { //缓存
				// Saved region: there is no JSON lookup, only a host refresh and the label in the
				// current language.
				ServerApi.setHost();
				if ("zh_CN".equals(Constants.system_language)) {
					initCountryTip("logincnname");
				} else {
					initCountryTip("loginenname");
				}
				LogUtil.i(Constants.LOGINFILENAME, "取缓存:" + ServerApi.HOST);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts the region name stored under the given key (logincnname or loginenname) into
	 * loginCounty. An empty stored value leaves the label as it is.
	 */
	private void initCountryTip(String logincnname){
		String cnname = SharedPreferUtils.read(Constants.LOGINFILENAME, logincnname, "");
		if(!"".equals(cnname)){
			loginCounty.setText(cnname);
		}
	}

	/**
	 * initSever comes first, so the region label and host are set before readUserInfo, which can
	 * start a login straight away.
	 */
	private void initData(){
		initSever();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setLoadingAVColor(R.color.title_start);//设置进度条的颜色
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// The netispoor extra also feeds readUserInfo. Besides poor, it may be netok,
			// errorpwd, PhoneAutonetok or PhoneAutonetok5001.
			stringNet = bundle.getString("netispoor");
			if(stringNet != null && "poor".equals(stringNet)){
				ToastUtils.MyToast(getString(R.string.net_ispoor));
			}
		}
       if("yes".equals(getIntent().getStringExtra("FromRingActivity"))){
		   isFromRingActivity = true;
	   }

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		loginHelper = new LoginHelper(this);
		// This watcher is attached before readUserInfo fills the username, so restoring the name
		// runs it while the password is still empty. That is why the button state is checked again
		// just below.
		loginUsers.addTextChangedListener(this);
		readUserInfo();

		if(loginUsers.getText().toString().length() > 0 && loginPwds.getText().toString().length() > 0){
			loginGo.setEnabled(true);
			loginGo.setBackgroundResource(R.mipmap.btn_normal);
		}
		// The password watcher is attached only after readUserInfo has restored the password, so
		// that restore does not trigger the wipe rule.
		initPwdTextChange();//登录密码框监听事件
		// Starts with the password area visible, which matches a closed dropdown.
		moreUserIsShow(false);
	}

	/**
	 * Password field behaviour: the text watcher toggles the login button and wipes a restored
	 * password on deletion. The focus listeners track password focus and set the username clear
	 * button, and touching the background closes the keyboard.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initPwdTextChange(){
		loginPwds.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
				//设置转变前文本长度
				beforChangeLength = s.length();
				//获取当前的密码
				_mPswd = s.toString().trim();
			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {

				// setPwdEyesVisible(true) here also resets mLoginPwdHint to false, so the wipe
				// check below is skipped whenever both fields are non-empty.
				if(loginUsers.getText().toString().length() > 0 && loginPwds.getText().toString().length() > 0){
					loginGo.setEnabled(true);
					loginGo.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.button_selector));
					setPwdEyesVisible(true);

				}else{
					loginGo.setEnabled(false);
					loginGo.setBackgroundResource(R.mipmap.btn_cannot);
				}

				//是否要显示密码显示内容图标
				if(mLoginPwdHint && loginPwdsHasFous){
					// Traces the wipe condition: with _mPswd abc123 and s abc12 after one
					// backspace, s is contained in _mPswd, shorter and non-empty, so the whole
					// field is emptied and the eye icon returns.
					if(_mPswd.contains(s.toString().trim())){
						//删除时改变的长度
						if(beforChangeLength > s.length() && _mPswd.length() > s.length()){
							// The setText("") below re-enters this watcher with an empty s; the
							// s.length() > 0 test stops that nested call from clearing again.
							if(s.length() > 0 && _mPswd.length() > 0){
								//清空已保存的密码
								loginPwds.setText("");
								LogUtil.i("HJZ", "onTextChanged");
								_mPswd = "";
								setPwdEyesVisible(true);
							}
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		//解决密码搜索删除按钮，密码清空问题
		loginPwds.setOnFocusChangeListener((v, hasFocus) -> {
			loginPwdsHasFous = hasFocus;
			LogUtil.i("LoginActivity", "=========== Pwds onFocusChange =======" + hasFocus);
		});

		//解决用户名搜索删除按钮，用户名清空问题
		loginUsers.setOnFocusChangeListener((v, hasFocus) -> {
			LogUtil.i("LoginActivity", "=========== Users onFocusChange =======" + hasFocus);
			// Both branches give the same result: the clear button is visible exactly when the
			// username is non-empty.
			if (hasFocus) {
				if (loginUsers.getText().toString().equals("")) {
					loginPhoneHint.setVisibility(View.GONE);
				} else {
					loginPhoneHint.setVisibility(View.VISIBLE);
				}
			} else {
				if (!loginUsers.getText().toString().equals("")) {
					loginPhoneHint.setVisibility(View.VISIBLE);
				} else {
					loginPhoneHint.setVisibility(View.GONE);
				}
			}
		});

		// Tapping the background hides the keyboard and reports the touch as handled according to
		// hideSoftInputFromWindow's result. With no focused view, the touch passes through.
		rlAllLay.setOnTouchListener((v, event) -> {
			if (this.getCurrentFocus() != null) {
					return ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			} else {
				return false;
			}
		});
	}

	/**
	 * Reloads the saved-account list from storage each time the screen returns to the front. It
	 * also re-enables the QQ and WeChat buttons that onPause disabled.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		UserDatas userDatas = UserDatas.readSerializableObject();
		if (userDatas != null) {
			onReadSuccess(userDatas);
		}
		wechatTip = 0;
	}

	/**
	 * 设置密码显示图标
	 *
	 * @param hint
	 */
	public void setPwdEyesVisible(boolean hint) {
		// 显示密码显示全图标
		if (hint) {
			// hint true clears mLoginPwdHint and shows the eye unless code mode is on. hint false
			// sets mLoginPwdHint, which arms the wipe rule, and hides the eye.
			mLoginPwdHint = false;
			if (isChatTop) {
				loginPwdHint.setVisibility(View.GONE);
            }else {
				loginPwdHint.setVisibility(View.VISIBLE);
              }

		} else {
			mLoginPwdHint = true;
			loginPwdHint.setVisibility(View.GONE);
		}
	}
    private String stringNet;

	/**
	 * Fills the form from SAVEFILE. The stored password is restored only when refresh_code is
	 * empty, which is the state a password login leaves, because code and third-party logins save
	 * a refresh_code. Afterwards the stringNet extra may start a login or a status check.
	 */
	public void readUserInfo() {
		// 获取登录用户名
		String name0 = SharedPreferUtils.read(SAVEFILE, "user0", "");
		// Constants.userName takes the saved name here, before any login has happened.
		Constants.userName = name0;
		String strRefreshCode = SharedPreferUtils.read(SAVEFILE, "refresh_code", "");
		if (!"".equals(strRefreshCode)) {
			_mPswd = "";
		} else {
			_mPswd = SharedPreferUtils.read(SAVEFILE, "pwd0", "");
			LogUtil.i("HJZ", "readUserInfo");
		}

		if ("".equals(name0)) {
			setPwdEyesVisible(true);
		} else {
			setPwdEyesVisible(false);
		}

		loginUsers.setText(name0);
		loginUsers.setSelection(loginUsers.getText().length());
		loginPwds.setText(_mPswd);

		// Automatic actions by stringNet: poor submits login_go, in code mode when a refresh_code
		// is saved. netok and PhoneAutonetok query the server status when online. PhoneAutonetok
		// and PhoneAutonetok5001 then switch the screen to code mode through onClick(loginGoCode).
		// errorpwd only shows an account error.
		if(stringNet != null){
			if("poor".equals(stringNet)){
				String strRefresh = SharedPreferUtils.read(SAVEFILE, "refresh_code", "");
				if (!"".equals(strRefresh)) {
					isChatTop = true;
				}
                onClick(loginGo);
            }else if("netok".equals(stringNet)){
                if(!isNetworkAvailable()){
                    ToastUtils.MyToast(getResources().getString(R.string.Err_NetConnect));
                }else{
                    getServerStatusHelper.getSeverisRunningStatus();//获取服务器状态
                }
            }else if("errorpwd".equals(stringNet)){
				ToastUtils.MyToast(getString(R.string.account_error));
			}else if("PhoneAutonetok".equals(stringNet)){
				//自动登录
				isChatTop = true;
				if(!isNetworkAvailable()){
					ToastUtils.MyToast(getResources().getString(R.string.Err_NetConnect));
				}else{
					getServerStatusHelper.getSeverisRunningStatus();//获取服务器状态
				}
				onClick(loginGoCode);
			}else if("PhoneAutonetok5001".equals(stringNet)){
				//自动登录
				onClick(loginGoCode);
			}
        }
	}

	/**
	 * Counts taps on iv_lo while the username reads stage. login_go and login_county reset it, and
	 * so does opening the domain dialog.
	 */
	int tipCount = 0;
	/**
	 * Set to 1 from onPause until the next onResume. While it is 1, QQ and WeChat taps return at
	 * once.
	 */
	int wechatTip = 0;

	/**
	 * One handler for every bound click. readUserInfo also calls it directly with loginGo or
	 * loginGoCode to act as a tap.
	 */
	@OnClick({R.id.login_go,R.id.iv_lo, R.id.login_phone_hint, R.id.login_pwd_hint, R.id.login_register,
            R.id.login_fogot, R.id.login_see_more,R.id.login_county,R.id.login_go_pwd,R.id.login_go_code
				,R.id.ll_login_chat,R.id.login_getcode,R.id.login_wechat,R.id.login_qq})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_go: // 登录
			tipCount = 0;
			if(isChatTop){
				//代表是验证码
				thoughPhoneHomeData();   //验证码登录之后的跳转
			}else{
				goHomeData();              //密码登录之后的跳转
			}
			break;
		case R.id.login_phone_hint: // 清除用户名
			loginUsers.setText("");
			if(!isChatTop){
				loginPwdHint.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.login_pwd_hint: // 查看密码
			if (isEye) {
				isEye = false;
				loginPwdHint.setBackgroundResource(R.mipmap.login_icon_close);
				loginPwds.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				isEye = true;
				loginPwdHint.setBackgroundResource(R.mipmap.login_icon_open);
				loginPwds.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			loginPwds.setSelection(loginPwds.getText().toString().length());
			break;
		case R.id.login_register: // 注册
			// Constants.ISCLICK is a process-wide one-shot flag. It is cleared before another
			// screen starts and set back in onStop, so repeated taps cannot open that screen
			// twice.
			if(Constants.ISCLICK){
				Constants.ISCLICK = false;
				goNextActivity(RegisterActivity.class);
			}
			break;
		case R.id.login_fogot: // 忘记密码
			if(Constants.ISCLICK){
				Constants.ISCLICK = false;
				goNextActivity(ForgotActivity.class);
			}
			break;
		case R.id.login_see_more: // 点击用户
			// There is nothing to show when the history is empty.
			if (msgList.size() == 0) {
				return;
			}
			showMoreUserId();
			break;
		case R.id.login_county://切换位置
			if(Constants.ISCLICK){
				Constants.ISCLICK = false;
				tipCount = 0;
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("intype", 1);
                startActivityForResult(intent,1);
			}
			break;
		case R.id.iv_lo:
		    // Only taps with the username stage raise the count, but the test against 6 runs on
		    // every tap. For example, five stage taps, one tap under another name, then a stage
		    // tap opens the dialog on the seventh tap.
		    if("stage".equals(loginUsers.getText().toString().trim())){
				tipCount  ++;
			}
			if(tipCount == 6){
                String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "");
                ChangeDomainDialog changeDomainDialog = new ChangeDomainDialog(this, logincode, new ChangeDomainDialog.ChangeDomainCallBack() {
                    @Override
                    public void onChangeDomain(String countryCode) {
                        // Builds a region from the chosen code: the domain is the lower-cased code
                        // plus a fixed suffix, nc and the names come from the upper-cased code,
                        // and the dial code is fixed. It is saved like any other region.
                        String j = countryCode.toLowerCase();
                        String domain = j + ".cloud.example";
                        String code = countryCode.toUpperCase();
                        String cn_name = "牛卫士-" + code;
                        String en_name = cn_name;
                        String ac = "86";

						initLoginSeverDada(domain,code,cn_name,en_name,ac);
                    }
                });
                changeDomainDialog.show();
                tipCount = 0;
            }
			break;
        // Switching tabs changes only isChatTop and the labels; the typed text stays in both
        // fields.
        case R.id.login_go_pwd: {
            //账号+密码登录选项
            isChatTop = false;
            loginGoPwd.setTextColor(ContextCompat.getColor(this, R.color.title_start));
            loginGoCode.setTextColor(ContextCompat.getColor(this, R.color.cloud_gray));
            loginUsers.setHint(getString(R.string.login_hint_user));
            loginPwdHint.setVisibility(View.VISIBLE);
            loginGetcode.setVisibility(View.GONE);
            loginImgName.setImageResource(R.mipmap.login_icon_user);
            loginPwds.setHint(getString(R.string.login_hint_pwd));
        }
                break;
        case R.id.login_go_code: {
            //手机号验证码动态登录选项
            isChatTop = true;
            loginGoPwd.setTextColor(ContextCompat.getColor(this, R.color.cloud_gray));
            loginGoCode.setTextColor(ContextCompat.getColor(this, R.color.title_start));
            loginPwdHint.setVisibility(View.GONE);
            loginGetcode.setVisibility(View.VISIBLE);
            loginImgName.setImageResource(R.mipmap.login_icon_tel);
            loginUsers.setHint(getString(R.string.please_enter_phone));
            loginPwds.setHint(getString(R.string.gister_input));
        }
		    break;
        case R.id.ll_login_chat: {
            if(Constants.ISCLICK){
                Constants.ISCLICK = false;
                //地区列表
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("intype", 2);
                startActivityForResult(intent, 100);
            }
        }
            break;
        case R.id.login_getcode: {
            //获取验证码
            String loginName = loginUsers.getText().toString().trim();
			// Input containing @ is refused before any request is made.
			if(loginName.contains("@")){
				ToastUtils.MyToast(getString(R.string.login_code_nosupport_email));
				return;
			}
            // onSuccGetPhoneCodeData or onErrorGetPhoneCodeData closes the loading dialog.
            loadingDialog.show();
            loginGetCodeHelper.getVerificationCodeData(loginName,Constants.system_language);
        }
            break;
			case R.id.login_wechat: {
				//微信登录
				if(wechatTip == 1){
					return;
				}
				// Requests an authorization code with the snsapi_userinfo scope from the installed
				// WeChat app.
				if (wxapi.isWXAppInstalled()) {//判断是否安装
					ToastUtils.MyToastCenter(getString(R.string.third_code_startwechat));
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "prilalix_wechat_sdk_callback";
					wxapi.sendReq(req);
				} else {
					ToastUtils.MyToastCenter(getString(R.string.third_code_nowechat));

				}
			}
			break;
			case R.id.login_qq: {
				if(wechatTip == 1){
					return;
				}
				// The QQ result returns through onActivityResult, which hands the QQ request codes
				// to Tencent.onActivityResultData together with loginListener.
				if (mTencent.isQQInstalled(this)) {
					ToastUtils.MyToastCenter(getString(R.string.third_code_startqq));
					mTencent.login(this, "all", loginListener);
					LogUtil.i(TAG,"qq登录........");
				}else{
					ToastUtils.MyToastCenter(getString(R.string.third_code_noqq));
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Locks the QQ and WeChat buttons through wechatTip until onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		wechatTip = 1;
		LogUtil.i("WXEntryActivity","LoginActivity onPause:::");
	}

	@Override
	protected void onStop() {
		// Restores Constants.ISCLICK once this screen stops, so the next tap can open another
		// screen.
		Constants.ISCLICK = true;
		super.onStop();
	}

    //地区列表的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
        	// requestCode 100 comes from the dial-code list and only updates the dial-code label.
        	// The two QQ request codes go to the Tencent SDK. Any other code, such as 1 from the
        	// region list, updates the region name and dial-code labels without saving anything
        	// here. Null data is ignored.
        	if(requestCode == 100){
				if (!TextUtils.isEmpty(data.getStringExtra("ac"))){
					loginCodeCountryTip.setText(data.getStringExtra("ac"));
				}
				LogUtil.i("LoginActivity","_mCountryCode ac:"+data.getStringExtra("ac"));
			}else if(requestCode == 11101|| requestCode == 10102){
        		//QQ登录回调
				Tencent.onActivityResultData(requestCode,resultCode,data,loginListener);
			}else{

				LogUtil.i("LoginActivity","_mCountryCode ac11111:");
				String cn_name = data.getStringExtra("cns_name");
				String en_name = data.getStringExtra("ens_name");
				String ac = data.getStringExtra("ac");
				if ("zh_CN".equals(Constants.system_language)) {
						loginCounty.setText(cn_name);
				}else{
						loginCounty.setText(en_name);
				}

				if(!TextUtils.isEmpty(ac)){
					loginCodeCountryTip.setText(ac);
				}
			}

        }
    }


	CoutryTipDialog coutryTipDialog;

	//读取json文件,解析成Bean对象
	public String getJson(String fileName, Context context) {
		// Reads an asset line by line and joins the lines without separators. On IOException it
		// prints the error and returns what was read so far, possibly an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		try {
			AssetManager assetManager = context.getAssets();
			try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
				String line;
				while ((line = bf.readLine()) != null) {
					stringBuilder.append(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}

	//读取json文件数据
	private CountryCodeBean readJsonData() {
		// Returns null for an empty or unreadable asset; a malformed file makes Gson throw
		// instead.
		String json = getJson("json/code_json.json", LoginActivity.this);
		if (json != null && !"".equals(json)) {
			Gson gson = new Gson();
			CountryCodeBean codeBean = gson.fromJson(json, CountryCodeBean.class);
			return codeBean;
		}
		return null;
	}

	/**
	 * Stores the region's domain, nc, both names and dial code with commit, which writes
	 * synchronously, so the values are saved before ServerApi.setHost runs. It then updates the
	 * labels in the current language.
	 */
	private void initLoginSeverDada(String domain, String nc, String cn_name, String en_name, String ac) {
        SharedPreferUtils.getEditor(Constants.LOGINFILENAME).putString("logincounty", domain)
                .putString("logincode", nc)
                .putString("logincnname", cn_name)
                .putString("loginenname", en_name)
                .putString("loginac",ac)
                .commit();
        ServerApi.setHost();
        if ("zh_CN".equals(Constants.system_language)) {
            loginCounty.setText(cn_name);
        }else{
            loginCounty.setText(en_name);
        }

        if(!TextUtils.isEmpty(ac)){
			loginCodeCountryTip.setText(ac);
		}
        LogUtil.i(Constants.LOGINFILENAME, "  第一次ServerApi.setHost():" + ServerApi.HOST);

    }

	/**
	 * 显示历史用户时隐藏密码区域
	 */
	public void moreUserIsShow(boolean show) {
		// true hides the password row, divider, login button and forgot row while the dropdown is
		// open; false shows them again.
		if (show) {
			loginPwdLay.setVisibility(View.GONE);
			loginLines.setVisibility(View.GONE);
			loginGo.setVisibility(View.GONE);
			rlForgetLay.setVisibility(View.GONE);
		} else {
			loginPwdLay.setVisibility(View.VISIBLE);
			loginLines.setVisibility(View.VISIBLE);
			loginGo.setVisibility(View.VISIBLE);
			rlForgetLay.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示更多用户
	 */
	private void showMoreUserId() {
		// If the keyboard may be showing, it is hidden first and the dropdown opens 200 ms later;
		// otherwise the dropdown opens at once.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// 先隐藏输入法再显示
		if (imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new Handler().postDelayed(() -> showMoreUserName(), 200);
		} else {
			showMoreUserName();
		}
	}

	/**
	 * 显示历史的用户
	 */
	private void showMoreUserName() {
		// The ListView and PopupWindow are created on first use and reused. The height is fixed at
		// that point at 52dp per saved account, up to three: two accounts give 104dp and five give
		// 156dp. Later list changes do not resize it.
		seeMoreImage.setImageResource(R.mipmap.login_btn_up);
		if (listView == null) {
			listView = new ListView(this);
			listView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
			listView.setVerticalScrollBarEnabled(true);
			userIdAdapter = new MyListAdapter(this, this, msgList);
			listView.setAdapter(userIdAdapter);
		}

		if (popupWindow == null) {
			popupWindow = new PopupWindow(this);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);// 获取焦点
			int px = DensityUtil.dip2px(this, 52);//dp im_line  to px
			int height = 0;
			if (msgList.size() <= 3)
				height = px * msgList.size();
			else
				height = px * 3;
			popupWindow.setHeight(height);
			popupWindow.setWidth(loginUserLay.getWidth());
			popupWindow.setContentView(listView);
			popupWindow.setOnDismissListener(this);
		}
		// showAsDropDown anchors the list under the username row; onDismiss reverses
		// moreUserIsShow.
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(loginUserLay, 0, 0);
			moreUserIsShow(true);
		}
	}

	/**
	 * Password login: checks both fields and connectivity, then shows the loading dialog. Unless
	 * Constants.isCountryClick is set, it first asks domainAreaHelper for the account's last
	 * region, and the login itself happens in onSuccDomainAreaData or onErrorDomainArea. With
	 * isCountryClick set, it calls loginHelper directly.
	 */
	private void goHomeData() {
		String name = loginUsers.getText().toString().trim();
		String pwd = loginPwds.getText().toString().trim();

		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
			ToastUtils.MyToast(getResources().getString(R.string.Err_USER_NULL));
			return;
		}

		if(!isNetworkAvailable()){
			ToastUtils.MyToast(getResources().getString(R.string.Err_NetConnect));
			return;
		}

		loadingDialog.show();
		if (!Constants.isCountryClick) { // 判断是否点击项目
			if (domainAreaHelper != null) {
				LogUtil.i("goHomeData", "Login_countysucc == !Constants.isCountryClick::::" + Constants.isCountryClick);
				domainAreaHelper.getUserDomainData(loginUsers.getText().toString().trim());
				LogUtil.WriteLog(TAG, "" ,"--- getUserDomainData ---loginUsers : " + loginUsers.getText().toString().trim() );
			} else {
				LogUtil.WriteLog(TAG, "" ,"--- 登陆账号 1 ---  " + name);
				loginHelper.getLogin(name, pwd);
			}
		} else {
			LogUtil.i("goHomeData", "Login_countysucc == !Constants.isCountryClick false::" + Constants.isCountryClick);
			LogUtil.WriteLog(TAG, "" ,"--- 登陆账号 2 ---  " + name);
			loginHelper.getLogin(name, pwd);
		}
	}

	/**
	 * 手机验证码登录之前做的事
	 */
	private void thoughPhoneHomeData(){
		// Code login: there is no empty-field or connectivity check here. onSuccCodeToLoginData
		// closes the dialog, or after an error the server-status callbacks do.
		String phone = loginUsers.getText().toString().trim();
		String code = loginPwds.getText().toString().trim();
		//请求网络登录
        loadingDialog.show();
        loginPhoneCodeToLoginHelper.setPhoneCodeToLoginData(phone,code);
	}

	/**
	 * Only Wi-Fi and mobile count as available, so a connected network of another type returns
	 * false. As a side effect it records 1 for Wi-Fi or 0 for mobile in Constants.netWakeType. Any
	 * exception yields false.
	 */
	private boolean isNetworkAvailable() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity == null) {
				return false;
			}
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					Constants.netWakeType = 1;
					return true;
				}
				if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					Constants.netWakeType = 0;
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}



	/**
	 * 跳转到下一个页面，从响铃管理进入时返回响铃页面
	 */
	private void goNextActivity(Class tClass){
		// When the screen was opened from the ring screen, tClass is ignored. Register, forgot and
		// home all open RingPlayTaskActivity with the original device_info extra instead.
		if(isFromRingActivity){
			Intent intent = new Intent(this,RingPlayTaskActivity.class);
			DevicesBean devicesBean = (DevicesBean) getIntent().getSerializableExtra("device_info");
			intent.putExtra("device_info",devicesBean);
			intent.putExtra("FromRingActivity","yes");
			startActivity(intent);
		}else{
			startActivity(new Intent(this, tClass));
		}
	}

	/**
	 * Transport failure: errMsg is not shown. The server-status query decides between the upgrade
	 * dialog and a generic error.
	 */
	@Override
	public void onErrorLogin(String errMsg) {
		closePro();
		if(getServerStatusHelper != null){
			getServerStatusHelper.getSeverisRunningStatus();
		}
	}

	/**
	 * 2000 is the success path. It starts MNJni.Login on a worker thread with the saved region,
	 * defaulting to SEVERDOMAIN and US. It then saves the name and password, clears refresh_id and
	 * refresh_code so the next readUserInfo restores the password, records the account and leaves.
	 * 5000 shows an account error, 3001 only closes the dialog, and any other code shows a network
	 * error.
	 */
	@Override
	public void onSucc(LoginBeanInfo userInfo) {
		int state = userInfo.getCode();
		switch (state) {
		case 2000:
			new Thread(() -> {    //登陆
				MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME,"logincounty",Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME,"logincode","US"));
			}).start();
			// 登录成功获取
			Constants.userName = loginUsers.getText().toString().trim();
			SharedPreferences.Editor sp = SharedPreferUtils.getEditor(SAVEFILE);
			sp.putString("user0", Constants.userName);
			sp.putString("pwd0", loginPwds.getText().toString().trim());
			sp.putString("refresh_id", "");
			sp.putString("refresh_code", "");
			sp.putString(loginUsers.getText().toString().trim(),Constants.userName);
			sp.commit();
			cacheNewUser(Constants.userName, loginPwds.getText().toString().trim());
			closePro();
			goNextActivity(HomeActivity.class);
			finish();
			break;
		case 5000:
			closePro();
			ToastUtils.MyToast(getString(R.string.account_error));
			break;
		case 3001:
			closePro();
			break;
		default:
			closePro();
			ToastUtils.MyToast(getResources().getString(R.string.net_err));
			break;

		}

	}
	/**
	 * 缓存历史用户
	 *
	 * @param name
	 * @param pwd
	 */
	private void addNewUserToCache(String name, String pwd) {
		// Appends at the end and rewrites the whole serialized history.
		UserDatas.UserData userData = new UserDatas.UserData();
		userData.userName = name;
		userData.password = pwd;
		msgList.add(userData);
		allUser.setUserDatas(msgList);
		UserDatas.writeSerializableObject(allUser);
	}

	/**
	 * 缓存新添加的用户
	 *
	 * @param name
	 * @param pwd
	 */
	private void cacheNewUser(String name, String pwd) {
		// Keeps one entry per exact userName. The same name and password leave the list alone. The
		// same name with a new password removes the old entry and appends a fresh one, so [a, b,
		// c] with b's password changed becomes [a, c, b]. A new name is appended.
		if (msgList.size() == 0) {
			addNewUserToCache(name, pwd);
		} else {
			for (int i = 0; i < msgList.size(); i++) {
				UserDatas.UserData userData = msgList.get(i);
				if (name.equals(userData.userName)) {
					if (pwd.equals(userData.password))
						return;
					else {
						msgList.remove(i);
						addNewUserToCache(name, pwd);
						return;
					}
				}
			}
			addNewUserToCache(name, pwd);
		}
	}


	/**
	 * Calls onDestory on the five request helpers and dismisses the loading dialog. It also resets
	 * Constants.isCountryClick, so the next password login starts with the region lookup again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loginHelper != null){
			loginHelper.onDestory();
		}
		if(domainAreaHelper != null){
			domainAreaHelper.onDestory();
		}
		if(loginGetCodeHelper != null){
			loginGetCodeHelper.onDestory();
		}
		if(loginPhoneCodeToLoginHelper != null){
			loginPhoneCodeToLoginHelper.onDestory();
		}
		if(getServerStatusHelper != null){
			getServerStatusHelper.onDestory();
		}
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		Constants.isCountryClick = false;
	}

	/**
	 * Choosing a saved account puts its name in the username field and empties the password field.
	 */
	@Override
	public void onItemClick(UserDatas.UserData item) {
		loginUsers.setText(item.userName);
		loginPwds.setText("");
		LogUtil.i("HJZ", "onItemClick");
		// This assignment must come after setText(""), because the password watcher's
		// beforeTextChanged overwrites _mPswd during that call.
		_mPswd = item.password;
		setPwdEyesVisible(false);
		// Dismissing triggers onDismiss, which restores the arrow and the password area.
		popupWindow.dismiss();

		loginPwdHint.setVisibility(View.GONE);
		loginUsers.setSelection(loginUsers.getText().toString().length());
	}

	/**
	 * Removes the entry by adapter position and saves the list; the popup closes once the list is
	 * empty.
	 */
	@Override
	public void onDeleteClick(int position) {
		msgList.remove(position);
		allUser.setUserDatas(msgList);
		UserDatas.writeSerializableObject(allUser);
		if (msgList.size() == 0) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Refills msgList in place with clear and addAll, so the list object passed to MyListAdapter
	 * stays the same. It also refreshes the region label.
	 */
	public void onReadSuccess(UserDatas item) {
		msgList.clear();
		if (item.getUserDatas().size() != 0) {
			msgList.addAll(item.getUserDatas());
		}
		if ("zh_CN".equals(Constants.system_language)) {
			initCountryTip("logincnname");
		} else {
			initCountryTip("loginenname");
		}
	}

	/**
	 * Runs for any dismissal, including outside taps and onItemClick.
	 */
	@Override
	public void onDismiss() {
		seeMoreImage.setImageResource(R.mipmap.login_btn_down);
		moreUserIsShow(false);
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Username edits: shows the clear button when the name is non-empty. It enables login only
	 * when both fields have text, using the same drawables as the password watcher.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (loginUsers.getText().toString().equals("")) {
			loginPhoneHint.setVisibility(View.GONE);
		} else {
			loginPhoneHint.setVisibility(View.VISIBLE);
		}

		if(loginUsers.getText().toString().length() > 0 && loginPwds.getText().toString().length() > 0){
			loginGo.setEnabled(true);
			loginGo.setBackground(ContextCompat.getDrawable(this,R.drawable.button_selector));
		}else{
			loginGo.setEnabled(false);
			loginGo.setBackgroundResource(R.mipmap.btn_cannot);
		}

		for (UserDatas.UserData data : msgList) {
			if (data.userName.equals(s.toString()) && !"".equals(s.toString())) {
				SharedPreferUtils.read(SAVEFILE,
						data.userName + "head_image", "");
				return;
			}
		}

	}

	/**
	 * An emptied username also empties the password, including when readUserInfo restores an empty
	 * name.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString().equals("")) {
			loginPhoneHint.setVisibility(View.GONE);
			loginPwds.setText("");
			LogUtil.i("HJZ", "afterTextChanged");
		}
	}


	/**
	 * Shown until the policy has been accepted. Cancel exits the whole app through the activity
	 * stack, and accepting needs no action here.
	 */
	public void initPrivacyPolicy(){
		if (!PrivacyPolicyDlg.privacyPolicyIsOK()){//检查隐私协议是否点击过确认了
				new PrivacyPolicyDlg(this).setOnPrivacyPolicyLinstener(new PrivacyPolicyDlg.OnPrivacyPolicyLinstener() {
					@Override
					public void onPrivacyPolicyCancel() {
						BaseApplication.getInstance().mCropActivityStack.AppExit();//退出app
					}

					@Override
					public void onGotoPrivacyPolicy() {
						startActivity(new Intent(LoginActivity.this, TermsPrivacyActivity.class));
					}

					@Override
					public void onPrivacyPolicyOk() {
					}
				}).show();
		}
	}

	/**
	 * Runs after the region lookup for a password login. A null bean, a code other than 2000, a
	 * missing last domain or a last domain equal to the saved logincounty all log in at once
	 * through initGoLogin. A different domain closes the loading dialog and asks: keep the current
	 * region (onLoginDomainSucc) or switch to the account's previous one (onOldLoginDomainSate),
	 * which saves it, calls ServerApi.setHost and logs in.
	 */
	@Override
	public void onSuccDomainAreaData(DomainAreaBean domainAreaBean) {
		if (domainAreaBean != null) {
			int code = domainAreaBean.getCode();
			if (code == 2000) {//请求成功
				String last_domain_name = domainAreaBean.getLast_domain_name();
				if (last_domain_name != null && !"".equals(last_domain_name)) {
					String logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
					LogUtil.i(Constants.LOGINFILENAME, "当前域名:" + logincounty + "上次域名：" + last_domain_name);
					if (last_domain_name.equals(logincounty)) {
						initGoLogin();
					} else {                              //域名不相等
						closePro();
						coutryTipDialog = new CoutryTipDialog(this, 2, new CoutryTipDialog.OnSuccCallback() {
							@Override
							public void onLoginDomainSucc() {
								if (loadingDialog != null) {
									loadingDialog.show();
								}
								initGoLogin();
							}

							@Override
							public void onOldLoginDomainSate() {
								coutryTipDialog.dismiss();
								if (loadingDialog != null) {
									loadingDialog.show();
								}
								//登录，切换国家
								SharedPreferences.Editor editor = SharedPreferUtils.getEditor(Constants.LOGINFILENAME).putString("logincounty", last_domain_name)
										.putString("logincode", domainAreaBean.getLast_area_code());
								// The names and dial code are replaced only when the response
								// carries an area; otherwise the old ones stay beside the new
								// domain and code.
								if (domainAreaBean.getArea() != null) {
									editor.putString("logincnname",
												domainAreaBean.getArea().getCn_name()).putString("loginenname",
												domainAreaBean.getArea().getEn_name())
										.putString("loginac",
												domainAreaBean.getArea().getAc());
								}
								editor.commit();
								ServerApi.setHost();
								initGoLogin();
							}

							@Override
							public void onSucc(CountryCodeBean.AreasBean areasBean) {

							}
						});
						coutryTipDialog.show();
						coutryTipDialog.setBtnTxt();
						if (domainAreaBean.getArea() != null) {
							if ("zh_CN".equals(Constants.system_language)) {
								coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getCn_name(),
										SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)));
							} else {
								coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getEn_name(),
										SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)));
							}
						}
					}
				} else {
					LogUtil.i(Constants.LOGINFILENAME, "上次域名：null");
					initGoLogin();
				}
			} else {
				initGoLogin();
			}
		} else {
			initGoLogin();
		}
	}

	private void closePro() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Reads both fields at call time, so edits made while the region dialog was open are used.
	 */
	private void initGoLogin() {
		String name = loginUsers.getText().toString().trim();
		String pwd = loginPwds.getText().toString().trim();
		if (loginHelper != null) {
			loginHelper.getLogin(name,pwd);
		}
	}

	/**
	 * A failed region lookup does not block login.
	 */
	@Override
	public void onErrorDomainArea(String s) {
		initGoLogin();
	}



	/**
	 * Back finishes every activity in the app's stack before the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(BaseApplication.getInstance().mCropActivityStack != null){
				BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 2000 disables the get-code button and starts the 60-second countdown that re-enables it.
	 * 5001 opens registration with the typed phone, guarded by ISCLICK. Anything else shows an SMS
	 * error. closePro runs in all cases, a null bean included.
	 */
	@Override
	public void onSuccGetPhoneCodeData(BaseBean phoneCodeBean) {
		if(phoneCodeBean != null){
			int code = phoneCodeBean.getCode();
			switch (code){
				case 2000:
					loginGetcode.setEnabled(false);
					countDownTimer.start();
					ToastUtils.MyToastCenter(getString(R.string.code_send));
					break;
				case 5001:
					ToastUtils.MyToastCenter(getString(R.string.login_no_account));
					if(Constants.ISCLICK){
						Constants.ISCLICK = false;
						Intent intent = new Intent(this, RegisterActivity.class);
						intent.putExtra("userPhone",loginUsers.getText().toString().trim());
						startActivity(intent);
					}
					break;
				case 5002:
					ToastUtils.MyToastCenter(getString(R.string.login_error_sms));
					break;
				default:
					ToastUtils.MyToastCenter(getString(R.string.login_error_sms));
					break;
			}

		}
		closePro();
	}

	@Override
	public void onErrorGetPhoneCodeData(String s) {
		closePro();
		if(getServerStatusHelper != null){
			getServerStatusHelper.getSeverisRunningStatus();
		}
	}

	/**
	 * 2000 stores the tokens and refresh data in Constants and SAVEFILE, so the next readUserInfo
	 * leaves the password empty, and pwd0 receives the typed code. It then starts MNJni.Login,
	 * records the account and leaves as onSucc does. 5002 shows login_error_code, and any other
	 * code shows the server message and code.
	 */
	@Override
	public void onSuccCodeToLoginData(CodeToLoginBean codeToLoginBean) {
		if(codeToLoginBean != null){
			int code = codeToLoginBean.getCode();
			switch (code){
				case 2000:
					String idm_token = codeToLoginBean.getIdm_token();
					String refresh_code = codeToLoginBean.getRefresh_code();
					String refresh_id = codeToLoginBean.getRefresh_id();
					String access_token = codeToLoginBean.getAccess_token();
					String user_id = codeToLoginBean.getUser_id();
					Constants.access_token = access_token;
					Constants.idm_token = idm_token;
					Constants.USER_ID = user_id;
					Constants.userid = user_id;
					SharedPreferences.Editor sp = SharedPreferUtils.getEditor(SAVEFILE);
					sp.putString("idm_token", idm_token);
					sp.putString("access_token", access_token);
					sp.putString("user_id", user_id);
					sp.putString("USER_ID", user_id);
					sp.putString("refresh_id", refresh_id);
					sp.putString("refresh_code", refresh_code);
					Constants.userName = loginUsers.getText().toString().trim();
					sp.putString("user0", Constants.userName);
					sp.putString("pwd0", loginPwds.getText().toString().trim());
					sp.putString(loginUsers.getText().toString().trim(),Constants.userName);
					sp.commit();

					new Thread(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "US"))).start();
					cacheNewUser(Constants.userName, loginPwds.getText().toString().trim());
					closePro();
					goNextActivity(HomeActivity.class);
					finish();
					break;
				case 5002:
					closePro();
					ToastUtils.MyToast(getString(R.string.login_error_code));
					break;
				default:
					closePro();
					ToastUtils.MyToast(codeToLoginBean.getMsg()+","+codeToLoginBean.getCode());
					break;
			}
		}
	}

	/**
	 * The loading dialog stays up until the server-status callback closes it.
	 */
	@Override
	public void onErrorCodeToLoginData(String s) {
		if(getServerStatusHelper != null){
			getServerStatusHelper.getSeverisRunningStatus();
		}
	}

	private GetServerStatusHelper getServerStatusHelper;
	private SeverUpdatingDialog severUpdatingDialog;

	/**
	 * Used after failed requests. Code 2000 with upgrade_state 1 shows the upgrade dialog, which
	 * is built once and reused; any other result shows the generic network error.
	 */
	@Override
	public void onSuccSeverStatusCallback(ServerStatusBean s) {
		if(s != null){
			try {
				closePro();
				int coder = s.getCode();
				if(coder != 2000){
					ToastUtils.MyToast(getResources().getString(R.string.net_err));
				}else{
					int upgrade_state = s.getUpgrade_state();
					if(upgrade_state == 1){
						if(severUpdatingDialog == null){
							severUpdatingDialog = new SeverUpdatingDialog(this, new SeverUpdatingDialog.OnClickCallback() {
								@Override
								public void onClickToFinish() {

								}
							});
						}
						severUpdatingDialog.show();
					}else{
						ToastUtils.MyToast(getResources().getString(R.string.net_err));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onErrorSeverStatusCallback(String s) {
		try {
			closePro();
			ToastUtils.MyToast(getResources().getString(R.string.net_err));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}


	//登录倒计时,60秒后可重新发送验证码
	private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinishe) {
			if(!isFinishing()){
				loginGetcode.setText(String.valueOf(millisUntilFinishe/1000)+"s");
			}
			if(isFinishing()){
				this.cancel();
			}
		}

		@Override
		public void onFinish() {
			loginGetcode.setEnabled(true);
			loginGetcode.setText(getResources().getString(R.string.rister_getcall));
		}
	};

	/**
	 * QQ登录回调
	 */
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			ToastUtils.MyToastCenter(getString(R.string.third_code_succ));
			initOpenidAndToken(values);
		}
	};

	String user = "";
	public static Tencent mTencent;
	/**
	 * Reads access_token, expires_in and openid from the QQ response and sets them on mTencent
	 * only when all three are non-empty. The openid and Constants.code are saved regardless, then
	 * threeMNGetMNUerHelper looks up the linked account with the token. A missing key makes
	 * getString throw, and the empty catch then skips the rest.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token"); // 获取token值
			String expires = jsonObject.getString("expires_in");  //获取token过期时间
			String openId = jsonObject.getString("openid");      //获取openid
			LogUtil.i(TAG, "doComplete initOpenidAndToken==>expires--》"+expires+",,,,openId===>"+openId);
			if (!(TextUtils.isEmpty(token)) && !(TextUtils.isEmpty(expires)) && !(TextUtils.isEmpty(openId))) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
			SharedPreferUtils.writeApply(SAVEFILE,"qq_open_id",openId);
			Constants.code = token;
			if(threeMNGetMNUerHelper != null){
				LogUtil.i(TAG,"与云服务器交互");
				threeMNGetMNUerHelper.getThirdMNUserInfo("QQ", token);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Casts every QQ response to JSONObject and passes it to doComplete, which subclasses
	 * override.
	 */
	private class BaseUiListener implements IUiListener {


		@Override
		public void onComplete(Object response) {
			LogUtil.i("QQLOGIN", "onComplete==>");
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
			ToastUtils.MyToastCenter("onCancel" + e.errorMessage);
			LogUtil.i("QQLOGIN", "onError==>" + e.errorMessage+",,,,"+e.errorCode);
		}

		@Override
		public void onCancel() {
			ToastUtils.MyToastCenter(getString(R.string.third_code_cancel));
			LogUtil.i("QQLOGIN", "onCancel==>");
		}


	}

	/**
	 * The QQ identity has no linked account yet, so this opens the binding screen for type QQ.
	 */
	@Override
	public void onNewAccount() {
		//跳转第三方码绑定账号页面
		Intent intent = new Intent(this,ThreeInputAccountActivity.class);
		intent.putExtra("third_party_type","QQ");
		startActivity(intent);
	}

	/**
	 * Linked account in the current region: stores its phone, or its email when the phone is
	 * empty, in user for onSuccLoginData. It then saves the open id and requests login by code.
	 */
	@Override
	public void onEqualDominAccount(ThirdUserInfoBran thirdUserInfoBran) {
		//直接登录
		ThirdUserInfoBran.DataBean data = thirdUserInfoBran.getData();
		String phone = data.getPhone();
		String email = data.getEmail();
		user = phone != null && !"".equals(phone) ? phone : email;
		SharedPreferUtils.writeApply(SAVEFILE,"open_id",data.getOpen_id());
		Constants.OPENID = data.getOpen_id();
		if(threeLoginbyCodeHelper != null){
			threeLoginbyCodeHelper.getMNUserbyCodeData("QQ");
		}
	}
	/**
	 * Region names found in onDiffDominAccount and read later by its dialog callbacks; if no area
	 * matches, they keep their previous values.
	 */
	String cn_name="",en_name="",ac="";
	/**
	 * Linked account from another region: looks up that region's names in the asset JSON by
	 * last_area_code. It then asks, in a dialog that cannot be dismissed without a choice, whether
	 * to stay or switch. Both choices request login by code; switching first saves the previous
	 * region and calls ServerApi.setHost.
	 */
	@Override
	public void onDiffDominAccount(ThirdUserInfoBran thirdUserInfoBran) {
		//地区列表
		CountryCodeBean codeBean = readJsonData();
		List<CountryCodeBean.AreasBean> areas = codeBean.getAreas();
		for (int i = 0; i < areas.size(); i++) {
			CountryCodeBean.AreasBean ab = areas.get(i);
			String code = ab.getNc();
			if (thirdUserInfoBran.getData().getLast_area_code().equals(code)) {
				cn_name = ab.getCn_name();
				en_name = ab.getEn_name();
				ac = ab.getAc();
				break;
			}
		}

		coutryTipDialog = new CoutryTipDialog(this, 2, new CoutryTipDialog.OnSuccCallback() {
			@Override
			public void onLoginDomainSucc() {
				LogUtil.i("WXEntryActivity","当前手机的选择记录进行登录");
					if(threeLoginbyCodeHelper != null){
						threeLoginbyCodeHelper.getMNUserbyCodeData("QQ");
					}
			}

			@Override
			public void onOldLoginDomainSate() {
				LogUtil.i("WXEntryActivity","选择上次登录记录进行登录操作");
				SharedPreferUtils.getEditor(Constants.LOGINFILENAME).putString("logincounty", thirdUserInfoBran.getData().getLast_domain_name())
						.putString("logincode", thirdUserInfoBran.getData().getLast_area_code())
						.putString("logincnname",
								cn_name).putString("loginenname",
								en_name)
						.putString("loginac",
								ac)
						.commit();
				ServerApi.setHost();
				if(threeLoginbyCodeHelper != null){
					threeLoginbyCodeHelper.getMNUserbyCodeData("QQ");
				}
			}

			@Override
			public void onSucc(CountryCodeBean.AreasBean areasBean) {

			}
		});
		coutryTipDialog.show();
		coutryTipDialog.setBtnTxt();
		coutryTipDialog.setCanceledOnTouchOutside(false);
		coutryTipDialog.setCancelable(false);
		if ("zh_CN".equals(Constants.system_language)) {
			coutryTipDialog.setSeverDataLogin(cn_name, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)));
		} else {
			coutryTipDialog.setSeverDataLogin(en_name, SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)));
		}
	}

	/**
	 * Third-party login result. 2000 saves the tokens with an empty pwd0 and the refresh_code, so
	 * readUserInfo later restores only the username. It then starts HomeActivity directly rather
	 * than through goNextActivity. Codes 3003, 5000 and others show a toast only when
	 * loadingDialog exists.
	 */
	@Override
	public void onSuccLoginData(ThirdLoginBean thirdLoginBean) {
		if(thirdLoginBean != null){
			int code = thirdLoginBean.getCode();
			switch (code){
				case 2000:
					if(loadingDialog != null){
						loadingDialog.dismiss();
					}
					ThirdLoginBean.DataBean data = thirdLoginBean.getData();
					String access_token = data.getAccess_token();
					String idm_token = data.getIdm_token();
					String refresh_code = data.getRefresh_code();
					String user_id = data.getUser_id();
					Constants.access_token = access_token;
					Constants.idm_token = idm_token;
					Constants.USER_ID = user_id;
					Constants.userid = user_id;
					Constants.userName = user;
					new Thread(() -> {
						String msg = Constants.USER_ID + " | " +
								SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "US");
						LogUtil.WriteLog("ThreeInputCodeActivity", "", "........ 自动登陆成功  MNJni.Login:" + msg );
						MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME,"logincounty",Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME,"logincode","US"));
					}).start();
					SharedPreferences.Editor sp = SharedPreferUtils.getEditor(SAVEFILE);
					//保存第三方登录用户信息
					sp.putString("idm_token", idm_token);
					sp.putString("access_token", access_token);
					sp.putString("user_id", user_id);
					sp.putString("USER_ID", user_id);
					sp.putString("refresh_id", "");
					sp.putString("refresh_code", refresh_code);
					sp.putString("user0", user);
					sp.putString("pwd0", "");
					sp.commit();
					startActivity(new Intent(this, HomeActivity.class));
					finish();
					break;
				case 3003:
					if(loadingDialog != null){
						loadingDialog.dismiss();
						ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_qq));
					}
					break;
				case 5000:
					if(loadingDialog != null){
						loadingDialog.dismiss();
						ToastUtils.MyToastCenter(getString(R.string.enter_code));
					}
					break;
				default:
					if(loadingDialog != null){
						loadingDialog.dismiss();
						ToastUtils.MyToastCenter("error"+code);
					}
					LogUtil.i("ThreeInputCodeActivity","onSuccLoginData default code==>"+code);
					break;
			}
		}
	}

	@Override
	public void onErrorLoginData(String s) {

	}

	//微信登录
	IWXAPI wxapi;
}
