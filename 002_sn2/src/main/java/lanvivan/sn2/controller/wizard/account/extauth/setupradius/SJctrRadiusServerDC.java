/*
 * Backs one page of a wizard that sets up RADIUS authentication, with optional LDAP group
 * authorization. It registers the page's field models, fills them from settings read through
 * SJbaseExternalFile, checks the input and turns it into RADIUS and LDAP group configuration
 * objects. checkStartData must run before checkConstructData: the first stores extAuthServerInfo
 * and the second reads it to fill the fields. The Test button runs a connection test against the
 * primary server and, if that passes and a secondary server is enabled, against the secondary
 * server, then shows both outcomes. checkEndData runs the same checks again and caches the built
 * settings as confirm data.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupradius;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExTrialException;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalTrial;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrMsgCodeDef;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrValidatorUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.file.SJctrCertificationFileUpload;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrCertifyFileNameDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrExistDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrNASAddressDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrPasswordDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrProtocolComboBoxDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrProtocolDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTestResult2DataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTestResultDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTextDataModel;

/**
 * Wizard data controller for the RADIUS server page. Field models are looked up by string key, so
 * each key used in initDataModel must match the one used in checkConstructData. Field models are
 * held in package-private fields after checkConstructData has run. The two button listeners,
 * testAction and checkEndData all depend on those fields being set.
 */
public class SJctrRadiusServerDC extends SJctrWizardDataController {

	/* -------------------------------------------------------------- */
	private static final int DISP_ID	= 0x0100C030;
	/**
	 * Guidance key that getDispName looks up in the COMMON group to get the page title.
	 */
	public  static final String TITLE	= "SETUP_SERVER";

	/* common */
	public static final String KEY_BROWSE_BTN  = "COM_BROWSE_BTN";
	/**
	 * Keys of the Browse and Test buttons. initDataModel registers each button under its key and
	 * attaches a select listener.
	 */
	public static final String KEY_TEST_BTN    = "COM_TEST_BTN";

	/* -------------------------------------------------------------- */
	/** External setting info. */
	SJctrExtAuthServerInfo extAuthServerInfo = null;

	/** RADIUS: Protocol */
	SJctrProtocolDataModel protocolDataModel = null;
	/** RADIUS: Primary Host Name or IP Address */
	SJctrTextDataModel priHostNameDataModel = null;
	/** RADIUS: Sekret Key */
	SJctrPasswordDataModel secretDataModel = null;
	/** RADIUS: Re-enter Secret Key */
	SJctrPasswordDataModel reSecretDataModel = null;
	/** RADIUS: NAS Address */
	SJctrNASAddressDataModel nasAddressRadioDataModel = null;
	/** RADIUS: NAS Address Text */
	SJctrTextDataModel nasAddressDataModel = null;
	/** RADIUS: Primary Port Number */
	SJctrTextDataModel priPortNumberDataModel = null;
	/** RADIUS: Timeout */
	SJctrTextDataModel timeoutDataModel = null;
	/** RADIUS: Retries */
	SJctrTextDataModel retriesDataModel = null;
	/** RADIUS: Secondary Server Authentication */
	SJctrExistDataModel secServerDataModel = null;
	/** RADIUS: Secondary Host Name or IP Address */
	SJctrTextDataModel secHostNameDataModel = null;
	/** RADIUS: Secondary Port Number */
	SJctrTextDataModel secPortNumberDataModel = null;

	/** External Authorization */
	SJctrExistDataModel authorizeDataModel = null;
	/** Certification File */
	SJctrCertifyFileNameDataModel certifyFileNameDataModel = null;
	/** Certification File Upload */
	SJctrCertificationFileUpload fileUpload = null;

	/** External Authorization: DNS Lookup */
	SJctrExistDataModel extDnsLookupDataModel = null;
	/** External Authorization: Protocol */
	SJctrProtocolComboBoxDataModel extProtocolDataModel = null;
	/** External Authorization: Primary Host Name or IP Address */
	SJctrTextDataModel extPriHostNameDataModel = null;
	/** External Authorization: Primary Port Number */
	SJctrTextDataModel extPriPortNumberDataModel = null;
	/** External Authorization: Domain Name */
	SJctrTextDataModel extDomainNameDataModel = null;
	/** External Authorization: Base DN */
	SJctrTextDataModel extBaseDnDataModel = null;
	/** External Authorization: Search DN */
	SJctrTextDataModel extSearchDnDataModel = null;
	/** External Authorization: Password */
	SJctrPasswordDataModel extPasswordDataModel = null;
	/** External Authorization: Re-enter Password */
	SJctrPasswordDataModel extRePasswordDataModel = null;
	/** External Authorization: Timeout */
	SJctrTextDataModel extTimeoutDataModel = null;
	/** External Authorization: Retry Interval*/
	SJctrTextDataModel extIntervalDataModel = null;
	/** External Authorization: Retries */
	SJctrTextDataModel extRetriesDataModel = null;

	/** Test Connect: User Name */
	SJctrTextDataModel testUserNameDataModel = null;
	/** Test Connect: Password */
	SJctrPasswordDataModel testPasswordDataModel = null;

	/** Test Result */
	SJctrTestResultDataModel testResultDataModel = null;
	/** Test Result(Secondary) */
	SJctrTestResult2DataModel testResult2DataModel = null;

	/* --------------------------------------------------------------- */
	/* 入力値エラー */
	public static int RESULT_NORMAL					= 0;					/* 正常 */

	/**
	 * Each code below is an alias of a SJctrMsgCodeDef message code. checkSetting and
	 * checkTestSetting return one of them, or RESULT_NORMAL, and callers wrap any non-normal code
	 * in an SJctrError with the fixed arguments 2 and 22.
	 */
	public static int RADIUS_NON_HOSTNAME			= SJctrMsgCodeDef.NON_HOSTNAME;					/* 《ＲＡＤＩＵＳ認証》プライマリード名が未入力 */
	public static int RADIUS_OVER_LENGTH_HOSTNAME	= SJctrMsgCodeDef.OVER_LENGTH_HOSTNAME;			/* 《ＲＡＤＩＵＳ認証》プライマリード名の文字数オーバー */
	public static int RADIUS_INVALID_HOSTNAME		= SJctrMsgCodeDef.INVALID_HOSTNAME;				/* 《ＲＡＤＩＵＳ認証》プライマリード名の入力文字エラー */
	public static int RADIUS_NON_PORT				= SJctrMsgCodeDef.NON_PORT;						/* 《ＲＡＤＩＵＳ認証》プライマリポート番号が未入力 */
	public static int RADIUS_INVALID_PORT			= SJctrMsgCodeDef.INVALID_PORT;					/* 《ＲＡＤＩＵＳ認証》プライマリポート番号の入力文字エラー */
	public static int RADIUS_NOT_RANGE_PORT			= SJctrMsgCodeDef.NOT_RANGE_PORT;				/* 《ＲＡＤＩＵＳ認証》プライマリポート番号の範囲外 */
	public static int RADIUS_NON_SECRET				= SJctrMsgCodeDef.NON_SECRET;					/* 《ＲＡＤＩＵＳ認証》Secretが未入力 */
	public static int RADIUS_OVER_LENGTH_SECRET		= SJctrMsgCodeDef.OVER_LENGTH_SECRET;			/* 《ＲＡＤＩＵＳ認証》Secretの文字数オーバー */
	public static int RADIUS_INVALID_SECRET			= SJctrMsgCodeDef.INVALID_SECRET;				/* 《ＲＡＤＩＵＳ認証》Secretの入力文字エラー */
	public static int RADIUS_NON_RESECRET			= SJctrMsgCodeDef.NON_RESECRET;					/* 《ＲＡＤＩＵＳ認証》再入力用Secretが未入力 */
	public static int RADIUS_OVER_LENGTH_RESECRET	= SJctrMsgCodeDef.OVER_LENGTH_RESECRET;			/* 《ＲＡＤＩＵＳ認証》再入力用Secretの文字数オーバー */
	public static int RADIUS_INVALID_RESECRET		= SJctrMsgCodeDef.INVALID_RESECRET;				/* 《ＲＡＤＩＵＳ認証》再入力用Secretの入力文字エラー */
	public static int RADIUS_NOT_EQUAL_SECRET		= SJctrMsgCodeDef.NOT_EQUAL_SECRET;				/* 《ＲＡＤＩＵＳ認証》SecretとRe-enterSecretが不一致 */
	public static int RADIUS_NON_NASADDRESS			= SJctrMsgCodeDef.NON_NASADDRESS;				/* 《ＲＡＤＩＵＳ認証》NASAddressが未設定 */
	public static int RADIUS_OVER_LENGTH_NASADDR	= SJctrMsgCodeDef.OVER_LENGTH_NASADDR;			/* 《ＲＡＤＩＵＳ認証》NASAddressの文字数オーバー */
	public static int RADIUS_INVALID_NASADDRESS		= SJctrMsgCodeDef.INVALID_NASADDRESS;			/* 《ＲＡＤＩＵＳ認証》NASAddressの入力文字エラー */
	public static int RADIUS_INVALID_IPv4			= SJctrMsgCodeDef.INVALID_IPv4;					/* 《ＲＡＤＩＵＳ認証》IPv4の不正 */
	public static int RADIUS_INVALID_IPv6			= SJctrMsgCodeDef.INVALID_IPv6;					/* 《ＲＡＤＩＵＳ認証》IPv6の不正 */
	public static int RADIUS_NON_TIMEOUTE			= SJctrMsgCodeDef.NON_TIMEOUTE;					/* 《ＲＡＤＩＵＳ認証》タイムアウトが未入力 */
	public static int RADIUS_INVALID_TIMEOUT		= SJctrMsgCodeDef.INVALID_TIMEOUT;				/* 《ＲＡＤＩＵＳ認証》タイムアウトの入力文字エラー */
	public static int RADIUS_NOT_RANGE_TIMEOUT		= SJctrMsgCodeDef.NOT_RANGE_TIMEOUT;			/* 《ＲＡＤＩＵＳ認証》タイムアウトの範囲外 */
	public static int RADIUS_NON_RETRIES			= SJctrMsgCodeDef.NON_RETRIES;					/* 《ＲＡＤＩＵＳ認証》リトライ回数が未入力 */
	public static int RADIUS_INVALID_RETRIES		= SJctrMsgCodeDef.INVALID_RETRIES;				/* 《ＲＡＤＩＵＳ認証》リトライ回数の入力文字エラー */
	public static int RADIUS_NOT_RANGE_RETRIES		= SJctrMsgCodeDef.NOT_RANGE_RETRIES;			/* 《ＲＡＤＩＵＳ認証》リトライ回数の範囲外 */
	public static int RADIUS_NON_SEC_HOSTNAME		= SJctrMsgCodeDef.NON_SEC_HOSTNAME;				/* 《ＲＡＤＩＵＳ認証》セカンダリホスト名が未入力 */
	public static int RADIUS_OVER_LENGTH_SEC_HOSTNAME=SJctrMsgCodeDef.OVER_LENGTH_SEC_HOSTNAME;	/* 《ＲＡＤＩＵＳ認証》セカンダリホスト名の文字数オーバー */
	public static int RADIUS_INVALID_SEC_HOSTNAME	= SJctrMsgCodeDef.INVALID_SEC_HOSTNAME;			/* 《ＲＡＤＩＵＳ認証》セカンダリホスト名の入力文字エラー */
	public static int RADIUS_NON_SEC_PORT			= SJctrMsgCodeDef.NON_SEC_PORT;					/* 《ＲＡＤＩＵＳ認証》セカンダリポート番号が未入力 */
	public static int RADIUS_INVALID_SEC_PORT		= SJctrMsgCodeDef.INVALID_SEC_PORT;				/* 《ＲＡＤＩＵＳ認証》セカンダリポート番号の入力文字エラー */
	public static int RADIUS_NOT_RANGE_SEC_PORT		= SJctrMsgCodeDef.NOT_RANGE_SEC_PORT;			/* 《ＲＡＤＩＵＳ認証》セカンダリポート番号の範囲外 */

	/**
	 * Certification file codes are only returned when external authorization is enabled and a
	 * Browse upload object exists.
	 */
	public static int RADIUS_NON_CFFILE				= SJctrMsgCodeDef.NON_EXT_CFFILE;				/* 《ＲＡＤＩＵＳ認証》Certification Fileの未選択 */
	public static int RADIUS_INVALID_CFFILE			= SJctrMsgCodeDef.INVALID_EXT_CFFILE;			/* 《ＲＡＤＩＵＳ認証》Certification Fileの入力文字エラー */

	/**
	 * Returned when DNS Lookup is enabled and the LDAP group protocol selected is LDAPS.
	 */
	public static int RADIUS_NOT_SELECT_LDAPS		= SJctrMsgCodeDef.NOT_EXT_SELECT_LDAPS;			/* 外部認証を実施する場合にはDNS Lookupや外部認証のLDAP Serverでのldapsの選択が出来ません。外部認証設定を変更してください。 */

	/**
	 * Codes for the LDAP group (external authorization) fields. They are only reachable once
	 * authorizeDataModel is enabled, because checkSetting returns before these checks when it is
	 * disabled.
	 */
	public static int RADIUS_NON_EXT_HOSTNAME		= SJctrMsgCodeDef.NON_EXT_HOSTNAME;				/* 《ＬＤＡＰグループ認証》ホスト名が未入力 */
	public static int RADIUS_OVER_LENGTH_EXT_HOSTNAME= SJctrMsgCodeDef.OVER_LENGTH_EXT_HOSTNAME;	/* 《ＬＤＡＰグループ認証》ホスト名の文字数オーバー */
	public static int RADIUS_INVALID_EXT_HOSTNAME	= SJctrMsgCodeDef.INVALID_EXT_HOSTNAME;			/* 《ＬＤＡＰグループ認証》ホスト名の入力文字エラー */
	public static int RADIUS_NON_EXT_PORT			= SJctrMsgCodeDef.NON_EXT_PORT;					/* 《ＬＤＡＰグループ認証》ポート番号が未入力 */
	public static int RADIUS_INVALID_EXT_PORT		= SJctrMsgCodeDef.INVALID_EXT_PORT;				/* 《ＬＤＡＰグループ認証》ポート番号の入力文字エラー */
	public static int RADIUS_NOT_RANGE_EXT_PORT		= SJctrMsgCodeDef.NOT_RANGE_EXT_PORT;			/* 《ＬＤＡＰグループ認証》ポート番号の範囲外 */
	public static int RADIUS_NON_EXT_DOMAIN			= SJctrMsgCodeDef.NON_EXT_DOMAIN;				/* 《ＬＤＡＰグループ認証》ドメイン名が未定義 */
	public static int RADIUS_OVER_LENGTH_EXT_DOMAIN	= SJctrMsgCodeDef.OVER_LENGTH_EXT_DOMAIN;		/* 《ＬＤＡＰグループ認証》ドメイン名の文字数オーバー */
	public static int RADIUS_INVALID_EXT_DOMAIN		= SJctrMsgCodeDef.INVALID_EXT_DOMAIN;			/* 《ＬＤＡＰグループ認証》ドメイン名の入力文字エラー */
	public static int RADIUS_NON_EXT_BASEDN			= SJctrMsgCodeDef.NON_EXT_BASEDN;				/* 《ＬＤＡＰグループ認証》Base DNが未入力 */
	public static int RADIUS_OVER_LENGTH_EXT_BASEDN	= SJctrMsgCodeDef.OVER_LENGTH_EXT_BASEDN;		/* 《ＬＤＡＰグループ認証》Base DNの文字数オーバー */
	public static int RADIUS_INVALID_EXT_BASEDN		= SJctrMsgCodeDef.INVALID_EXT_BASEDN;			/* 《ＬＤＡＰグループ認証》Base DNの入力文字エラー */
	public static int RADIUS_NON_EXT_SEARCHDN		= SJctrMsgCodeDef.NON_EXT_SEARCHDN;				/* 《ＬＤＡＰグループ認証》Search DNが未入力 */
	public static int RADIUS_OVER_LENGTH_EXT_SEARCHDN= SJctrMsgCodeDef.OVER_LENGTH_EXT_SEARCHDN;	/* 《ＬＤＡＰグループ認証》Search DNの文字数オーバー */
	public static int RADIUS_INVALID_EXT_SEARCHDN	= SJctrMsgCodeDef.INVALID_EXT_SEARCHDN;			/* 《ＬＤＡＰグループ認証》Search DNの入力文字エラー */
	public static int RADIUS_NON_EXT_PASSWORD		= SJctrMsgCodeDef.NON_EXT_PASSWORD;				/* 《ＬＤＡＰグループ認証》Passwordが未入力 */
	public static int RADIUS_OVER_LENGTH_EXT_PASSWORD = SJctrMsgCodeDef.OVER_LENGTH_EXT_PASSWORD;	/* 《ＬＤＡＰグループ認証》Passwordの文字数オーバー */
	public static int RADIUS_INVALID_EXT_PASSWORD	= SJctrMsgCodeDef.INVALID_EXT_PASSWORD;			/* 《ＬＤＡＰグループ認証》Passwordの入力文字エラー */
	public static int RADIUS_NON_EXT_REPASSWORD		= SJctrMsgCodeDef.NON_EXT_REPASSWORD;			/* 《ＬＤＡＰグループ認証》RePasswordが未入力 */
	public static int RADIUS_OVER_LENGTH_EXT_REPASSWORD=SJctrMsgCodeDef.OVER_LENGTH_EXT_REPASSWORD;/* 《ＬＤＡＰグループ認証》RePasswordの文字数オーバー */
	public static int RADIUS_INVALID_EXT_REPASSWORD	= SJctrMsgCodeDef.INVALID_EXT_REPASSWORD;		/* 《ＬＤＡＰグループ認証》RePasswordの入力文字エラー */
	public static int RADIUS_NOT_EQUAL_PASSWORD		= SJctrMsgCodeDef.NOT_EQUAL_EXT_PASSWORD;		/* 《ＬＤＡＰグループ認証》PasswordとRePasswordが不一致 */
	public static int RADIUS_NON_EXT_TIMEOUTE		= SJctrMsgCodeDef.NON_EXT_TIMEOUTE;				/* 《ＬＤＡＰグループ認証》タイムアウトが未入力 */
	public static int RADIUS_INVALID_EXT_TIMEOUT	= SJctrMsgCodeDef.INVALID_EXT_TIMEOUT;			/* 《ＬＤＡＰグループ認証》タイムアウトの入力文字エラー */
	public static int RADIUS_NOT_RANGE_EXT_TIMEOUT	= SJctrMsgCodeDef.NOT_RANGE_EXT_TIMEOUT;		/* 《ＬＤＡＰグループ認証》タイムアウトの範囲外 */
	public static int RADIUS_NON_EXT_INTERVAL		= SJctrMsgCodeDef.NON_EXT_INTERVAL;				/* 《ＬＤＡＰグループ認証》リトライインターバルが未入力 */
	public static int RADIUS_INVALID_EXT_INTERVAL	= SJctrMsgCodeDef.INVALID_EXT_INTERVAL;			/* 《ＬＤＡＰグループ認証》リトライインターバルの入力文字エラー */
	public static int RADIUS_NOT_RANGE_EXT_INTERVAL	= SJctrMsgCodeDef.NOT_RANGE_EXT_INTERVAL;		/* 《ＬＤＡＰグループ認証》リトライインターバルの範囲外 */
	public static int RADIUS_NON_EXT_RETRIES		= SJctrMsgCodeDef.NON_EXT_RETRIES;				/* 《ＬＤＡＰグループ認証》リトライ回数が未入力 */
	public static int RADIUS_INVALID_EXT_RETRIES	= SJctrMsgCodeDef.INVALID_EXT_RETRIES;			/* 《ＬＤＡＰグループ認証》リトライ回数の入力文字エラー */
	public static int RADIUS_NOT_RANGE_EXT_RETRIES	= SJctrMsgCodeDef.NOT_RANGE_EXT_RETRIES;		/* 《ＬＤＡＰグループ認証》リトライ回数の範囲外 */

	/**
	 * Codes for the connection test credentials. Only checkTestSetting returns them, so they
	 * affect the Test button but never checkEndData.
	 */
	public static int RADIUS_NON_USERNAME			= SJctrMsgCodeDef.NON_USERNAME;					/* 《ＲＡＤＩＵＳ認証》ユーザ名が未指定 */
	public static int RADIUS_OVERLENGTH_USERNAME	= SJctrMsgCodeDef.OVERLENGTH_USERNAME;			/* 《ＲＡＤＩＵＳ認証》ユーザ名の文字数オーバー */
	public static int RADIUS_INVALID_USERNAME		= SJctrMsgCodeDef.INVALID_USERNAME;				/* 《ＲＡＤＩＵＳ認証》ユーザ名の入力文字エラー */
	public static int RADIUS_NON_TPASSWORD			= SJctrMsgCodeDef.NON_TPASSWORD;				/* 《ＲＡＤＩＵＳ認証》パスワードが未指定 */
	public static int RADIUS_OVERLENGTH_TPASSWORD	= SJctrMsgCodeDef.OVERLENGTH_TPASSWORD;			/* 《ＲＡＤＩＵＳ認証》パスワードの文字数オーバー */
	public static int RADIUS_INVALID_TPASSWORD		= SJctrMsgCodeDef.INVALID_TPASSWORD;			/* 《ＲＡＤＩＵＳ認証》パスワードの入力文字エラー */

	/* Test Connect: for debug */
	boolean debug_testresult = false;

	/* --------------------------------------------------------------- */
	/**
	 * Constructor
	 */
	public SJctrRadiusServerDC() throws SJcException {
		// The parent is built with this page's display id first. Only then does initDataModel
		// register the field models through the parent's addDataObjectModel.
		super(DISP_ID);

		/* create all data models here */
		initDataModel();
	}

	/**
	 * Make menu name to be displayed on the screen
	 * 
	 * @return menu name to be displayed
	 */
	@Override
	public String getDispName() {
		// The page name comes from the guidance table, not from a literal, so it follows whatever
		// text is stored for the TITLE key.
		return getComUtility().getGuidance("COMMON", TITLE);
	}

	/**
	 * Initialize all data models
	 */
	private void initDataModel() {
		/* registration */
		/** RADIUS: Protocol */
		addDataObjectModel("COM_AUTH_PROT_INF", new SJctrProtocolDataModel());
		/** RADIUS: Primary Host Name or IP Address */
		addDataObjectModel("COM_PRI_HOST_NAME", new SJctrTextDataModel());
		/** RADIUS: Sekret Key */
		addDataObjectModel("COM_SECRET_KEY", new SJctrPasswordDataModel());
		/** RADIUS: Re-enter Secret Key */
		addDataObjectModel("COM_RE_SECRET_KEY", new SJctrPasswordDataModel());
		/** RADIUS: NAS Address */
		addDataObjectModel("COM_NAS_ADDR", new SJctrNASAddressDataModel());
		/** RADIUS: NAS Address Text */
		addDataObjectModel("COM_NAS_ADDR_TXT", new SJctrTextDataModel());
		/** RADIUS: Primary Port Number */
		addDataObjectModel("COM_PRI_PORT_NUM", new SJctrTextDataModel());
		/** RADIUS: Timeout */
		addDataObjectModel("COM_TOV", new SJctrTextDataModel());
		/** RADIUS: Retries */
		addDataObjectModel("COM_RET_NUM", new SJctrTextDataModel());
		/** RADIUS: Secondary Server Authentication */
		addDataObjectModel("COM_SEC_SRV_AUTH", new SJctrExistDataModel());
		/** RADIUS: Secondary Host Name or IP Address */
		addDataObjectModel("COM_SEC_HOST_NAME", new SJctrTextDataModel());
		/** RADIUS: Secondary Port Number */
		addDataObjectModel("COM_SEC_PORT_NUM", new SJctrTextDataModel());

		/* common */
		/** External Authorization */
		addDataObjectModel("COM_EXT_AUTH_INF", new SJctrExistDataModel());
		/** Certification File */
		addDataObjectModel("COM_CERTIFICATES", new SJctrCertifyFileNameDataModel());
		/** Button Browse */
		SJctrButtonDataModel button = null;
		// The button model is created and registered before its listener is attached. The listener
		// closes over this controller, so browseAction runs against this instance's fields.
		button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_BROWSE_BTN, button);
		/* 選択イベント登録 */
		button.addItemSelectListener(new SJctrItemSelectListener() {

			/* 選択変化 */
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Any select event on the Browse button opens a new certification file upload
				// page. The event's content is not examined.
				browseAction();
			}
		});

		/* common */
		/** External Authorization: DNS Lookup */
		addDataObjectModel("COM_DNSINF", new SJctrExistDataModel());
		/** External Authorization: Protocol */
		addDataObjectModel("COM_EXT_AUTH_PROT_INF", new SJctrProtocolComboBoxDataModel());
		/** External Authorization: Primary Host Name or IP Address */
		addDataObjectModel("COM_EXT_PRI_HOST_NAME", new SJctrTextDataModel());
		/** External Authorization: Primary Port Number */
		addDataObjectModel("COM_EXT_PRI_PORT_NUM", new SJctrTextDataModel());
		/** External Authorization: Domain Name */
		addDataObjectModel("COM_DOMAIN_NAME", new SJctrTextDataModel());
		/** External Authorization: Base DN */
		addDataObjectModel("COM_BASE_DN", new SJctrTextDataModel());
		/** External Authorization: Search DN */
		addDataObjectModel("COM_SEARCH_DN", new SJctrTextDataModel());
		/** External Authorization: Password */
		addDataObjectModel("COM_PASSWORD", new SJctrPasswordDataModel());
		/** External Authorization: Re-enter Password */
		addDataObjectModel("COM_RE_PASSWORD", new SJctrPasswordDataModel());
		/** External Authorization: Timeout */
		addDataObjectModel("COM_EXT_TOV", new SJctrTextDataModel());
		/** External Authorization: Retry Interval*/
		addDataObjectModel("COM_RET_INTERVAL", new SJctrTextDataModel());
		/** External Authorization: Retries */
		addDataObjectModel("COM_EXT_RET_NUM", new SJctrTextDataModel());

		/** Test Connect: User Name */
		addDataObjectModel("COM_TEST_NAME", new SJctrTextDataModel());
		/** Test Connect: Password */
		addDataObjectModel("COM_TEST_PASS", new SJctrPasswordDataModel());
		/** Button Test Connect */
		SJctrButtonDataModel button1 = null;
		// The Test button gets its own model and listener. A select event runs the full validation
		// and the live connection test in testAction.
		button1 = new SJctrButtonDataModel();
		addDataObjectModel(KEY_TEST_BTN, button1);
		/* 選択イベント登録 */
		button1.addItemSelectListener(new SJctrItemSelectListener() {

			/* 選択変化 */
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// testAction throws an SJcException built from an error code when validation
				// fails. That exception propagates out of this listener.
				testAction();
			}
		});

		/** Test Connect: Test Result */
		addDataObjectModel("COM_TEST_RESULT", new SJctrTestResultDataModel());
		/** Test Connect: Test Result(Secondary) */
		addDataObjectModel("COM_TEST_RESULT2", new SJctrTestResult2DataModel());

		/** footer */
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/* --------------------------------------------------------------- */
	/**
	 * 「Browse..」ボタン選択時の処理
	 * 
	 * <ul>
	 *   <li>ファイルアップロード画面を生成する</li>
	 * </ul>
	 */
	private void browseAction() {
		// Builds the file upload sub-page for the certification file and queues it as a page to
		// update.
		SJctrRelatedDispDataObject relatedDisp = null;

		/* ファイルアップロード画面を生成する */
		fileUpload = new SJctrCertificationFileUpload();
		// The new upload object is bound to the certification file name model, so a file chosen
		// there is reflected in the field that checkSetting and checkEndData read. The field is
		// set in checkConstructData, so Browse must not fire before construction.
		fileUpload.setFileNameDataModel(certifyFileNameDataModel);
		// Each press replaces fileUpload with a new instance. The checks in checkSetting and
		// checkEndData look at whichever upload object was created last.
		relatedDisp = createFileUpload(fileUpload);
		/* アップデート画面を追加 */
		addUpdateDisp(relatedDisp);
	}

	/* --------------------------------------------------------------- */
	/**
	 * 「Test」ボタン選択時の処理
	 * 
	 * <ul>
	 *   <li>各データモデルのチェックを実行する</li>
	 *   <li>Confirm情報を作成する</li>
	 *  <li>接続テストを実行する</li>
	 *  <li>{@link #testResultDataModel}に結果を反映する</li>
	 *  <li>{@link #testResult2DataModel}に結果を反映する</li>
	 * </ul>
	 */
	private void testAction() {
		/* チェック(各データモデルの入力制御) */
		int errcode = RESULT_NORMAL;
		// Field checks run first. The test credentials are only checked when every setting is
		// valid, so the user sees the first error in page order.
		errcode = checkSetting();
		if (errcode == RESULT_NORMAL) {
			errcode = checkTestSetting();
		}
		// Any failure stops the test before anything is sent. The code is turned into an exception
		// so the framework can report it, and no result model is changed.
		if (errcode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(2, 22, errcode);
			SJcException exp = err.createException();
			throw exp;
		}

		// These locals mirror the ones built in checkEndData. The test runs on exactly the
		// configuration that saving would produce, without storing it.
		SJbaseRadiusConfiguration setConfig_pri = null;
		SJbaseRadiusConfiguration setConfig_sec = null;
		SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
		SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();
		HashMap<String, SJbaseConfiguration> confmap = null;
		HashMap<String, SJbaseGroupConfiguration> gconfmap = null;

		/* Confirm情報を作成する */
		confmap = new HashMap<String, SJbaseConfiguration>(); /* マップを作成 */
		// The stored primary configuration is reused if one was loaded. Otherwise a new one is
		// made, so the update below always has an object to write into.
		setConfig_pri = (SJbaseRadiusConfiguration) extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		if (setConfig_pri == null) {
			setConfig_pri = new SJbaseRadiusConfiguration();
		}
		// The primary configuration is overwritten with the current field values. When settings
		// were loaded, this writes into the object held by extAuthServerInfo.
		updateRadiusSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		// The secondary configuration starts as a copy of the primary one, so protocol, secret,
		// NAS address, timeout and retries are shared. updateRadiusSetting then replaces only its
		// server name, host and port with the secondary values.
		if (secServerDataModel.isSelectEnable() == true) {
			setConfig_sec = extAuthServerInfo.copyRadiusConfig(setConfig_pri);
			updateRadiusSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		}
		// LDAP group configurations are built only when external authorization is enabled.
		// Otherwise both group entries stay null and the test calls the RADIUS-only connect
		// overload.
		if (authorizeDataModel.isSelectEnable() == true) {
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>(); /* マップを作成 */
			setGroupConfig_pri = (SJbaseLdapGroupConfiguration) extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			if (setGroupConfig_pri == null) {
				setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
			}
			updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
			if (secServerDataModel.isSelectEnable() == true) {
				// The secondary group configuration copies the primary one. updateLdapGroupSetting
				// then rewrites every field from the same page models, so with this key both group
				// configurations end up holding the same values.
				setGroupConfig_sec = extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);
				updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
			}
		}
		// "-" is the file name shown when authorization is off. With authorization on, whatever
		// the certification file field currently displays is used.
		String displayFileName = "-";
		if (authorizeDataModel.isSelectEnable() == true) {
			displayFileName = certifyFileNameDataModel.getDisplayFileName();
		}
		info.setCertifyFullPathName(displayFileName);
		// The maps receive null for any part that is disabled, for example the secondary entry
		// when secondary authentication is off.
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		if (gconfmap == null) {
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>(); /* マップを作成 */
		}
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
		// The info object is always marked as RADIUS type. Primary and secondary configurations go
		// in under fixed keys, and absent ones are stored as null.
		info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS);
		info.setConfiguration(setConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setConfiguration(setConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
		info.setGroupConfiguration(setGroupConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setGroupConfiguration(setGroupConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

		/* 接続テストを実行する */
		String name = testUserNameDataModel.getValue();
		// The test name and password were checked by checkTestSetting above, so both are non-empty
		// here.
		String pass = testPasswordDataModel.getValue();
		/* プライマリテスト */
		String priErrorType = SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_RADIUS;
		int priErrorCode = RESULT_NORMAL;
		// Start and end of each test are logged with the resulting type and code, so a failed test
		// can be traced from the log.
		SJcLogUty.getLogger().info("SJctrRadiusServerDC", "SJctrRadiusServerDC", "ConnectTest(Primary)", "Test start.");
		try {
			// The configurations are read back from info rather than from the locals, so the test
			// uses exactly what info holds.
			SJbaseRadiusConfiguration conf = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			// When authorization is on, the four-argument overload also receives the LDAP group
			// configuration. Otherwise only the RADIUS configuration is passed.
			if(authorizeDataModel.isSelectEnable() == true) {
				SJbaseExternalTrial.externalRadiusConnect(name, pass, conf, gconf);
			}
			else {
				SJbaseExternalTrial.externalRadiusConnect(name, pass, conf);
			}
		}
		catch(SJbaseExTrialException e) {
			// A failed test is reported only through SJbaseExTrialException. Its server type tells
			// whether the RADIUS or the LDAP group stage failed, and its code picks the message.
			priErrorType = e.getServerType();
			priErrorCode = e.getErrCode();
		}
		// Example: a RADIUS failure with code 5 would be logged as the RADIUS type string followed
		// by ":5".
		SJcLogUty.getLogger().info("SJctrRadiusServerDC", "SJctrRadiusServerDC", "ConnectTest(Primary)", "Test end. result=" + priErrorType + ":" + priErrorCode);
		// Records whether a secondary test really ran. Only then is the secondary result model
		// updated, so a skipped test leaves that model as it was.
		boolean execSecondary = false;
		/* セカンダリテスト */
		String secErrorType = SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_RADIUS;
		int secErrorCode = RESULT_NORMAL;
		// The secondary server is tested only after a successful primary test, and only when
		// secondary authentication is enabled. A primary failure leaves the secondary result
		// untouched.
		if (priErrorCode == RESULT_NORMAL) {
			if (secServerDataModel.isSelectEnable() == true) {
				SJcLogUty.getLogger().info("SJctrRadiusServerDC", "SJctrRadiusServerDC", "ConnectTest(Secondary)", "Test start.");
				try {
					// Same flow as the primary test, using the entries stored under the secondary
					// key.
					SJbaseRadiusConfiguration conf = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					if(authorizeDataModel.isSelectEnable() == true) {
						SJbaseExternalTrial.externalRadiusConnect(name, pass, conf, gconf);
					}
					else {
						SJbaseExternalTrial.externalRadiusConnect(name, pass, conf);
					}
				}
				catch(SJbaseExTrialException e) {
					secErrorType = e.getServerType();
					secErrorCode = e.getErrCode();
				}
				// Set after the secondary test returns, whether it passed or not.
				execSecondary = true;
				SJcLogUty.getLogger().info("SJctrRadiusServerDC", "SJctrRadiusServerDC", "ConnectTest(Secondary)", "Test end. result=" + secErrorType + ":" + secErrorCode);
			}
		}

		/* for debug */
		if (debug_testresult == true) {
			// Only when debug_testresult is true, the values gathered above are replaced by values
			// read from a properties file. A failed load is ignored, leaving the Properties object
			// empty.
			Properties debug_properties = new Properties();
			String confFileName = "C:\\DKC200\\others\\exauth.properties";
			try{
				debug_properties.load(new FileInputStream(confFileName));
			} catch(Exception e){
			}
			priErrorType   = (String)debug_properties.getProperty("TestPrimaryErrorType");
			priErrorCode   = Integer.parseInt(debug_properties.getProperty("TestPrimaryErrorType"));
			execSecondary  = Boolean.valueOf(debug_properties.getProperty("TestExecuteSecondary"));
			secErrorType   = (String)debug_properties.getProperty("TestSecondaryErrorType");
			secErrorCode   = Integer.parseInt(debug_properties.getProperty("TestSecondaryErrorCode"));
		}

		/* 結果を反映する */
		SJctrComUtility comUtility = getOwner().getComUtility();
		SJctrExtAuthServerUtility extAuthServerUtility = comUtility.getExtAuthServerUtility();
		boolean result = false;
		// The primary result model shows success only when the code stayed RESULT_NORMAL.
		if (priErrorCode == RESULT_NORMAL) {
			result = true;
		}
		testResultDataModel.setTestResut(result);
		String[] guidekey = {"", ""};
		// The error type picks the message table. A RADIUS-type type uses the RADIUS test result
		// guidance ids, any other type uses the LDAP group ones.
		if (SJctrExtAuthServerUtility.isTrailServerTypeRadius(priErrorType) == true) {
			// getTestResultGuidId returns a pair of guidance keys, read below at the outline index
			// and the detail index.
			guidekey = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.RADIUSTestResult, priErrorCode);
		}
		else {
			guidekey = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult, priErrorCode);
		}
		testResultDataModel.setOutLine(guidekey[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
		testResultDataModel.setDetail(guidekey[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);
		// The model is marked dirty so the new result is redrawn. Without this the page could keep
		// showing the previous test's result.
		testResultDataModel.setDirty();

		// The secondary result is updated only when a secondary test actually ran and secondary
		// authentication is still enabled. Its message is picked in the same way as for the
		// primary result.
		if (execSecondary == true) {
			if (secServerDataModel.isSelectEnable() == true) {
				boolean result1 = false;
				if (secErrorCode == RESULT_NORMAL) {
					result1 = true;
				}
				testResult2DataModel.setTestResut(result1);
				String[] guidekey1 = {"", ""};
				if (SJctrExtAuthServerUtility.isTrailServerTypeRadius(secErrorType) == true) {
					guidekey1 = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.RADIUSTestResult, secErrorCode);
				}
				else {
					guidekey1 = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult, secErrorCode);
				}
				testResult2DataModel.setOutLine(guidekey1[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
				testResult2DataModel.setDetail(guidekey1[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);
				// The secondary model is marked dirty too. When no secondary test ran, it keeps
				// its earlier content.
				testResult2DataModel.setDirty();
			}
		}
	}

	/* --------------------------------------------------------------- */
	/**
	 * Invokes parent's initialize method.
	 */
	@Override
	public void makeDataModel() {
		// The parent builds the shared data models first. The footer model registered in
		// initDataModel is then looked up.
		super.makeDataModel();

		/* finish button */
		SJctrFooterDataModel footer = null;
		footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = null;
		finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Change checking is turned off for the footer's Finish button. The meaning of that flag
		// lies in the button model.
		finishButton.setChangeCheck(false);
	}

	/**
	 * Loads the current external authentication settings. (RADIUS)
	 * 
	 * @return True if successful.
	 */
	@Override
	public boolean checkStartData() {
		// Always returns true. If no RADIUS settings are found, extAuthServerInfo is left empty
		// and the page falls back to defaults.
		boolean ret = true;

		int errorCode = RESULT_NORMAL;

		// Reads the current external authentication settings. Their type decides whether they are
		// used on this page.
		SJbaseExternalFile config = new SJbaseExternalFile();
		HashMap<String, SJbaseConfiguration> config_map = null;
		HashMap<String, SJbaseGroupConfiguration> config_group_map = null;
		SJbaseRadiusConfiguration config_data = null;
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();
		
		/* 外部認証ファイルから設定を取得する */
		String type = config.getType();
		// Settings of any other server type are ignored, so opening this page for another type
		// starts from defaults.
		if (SJctrExtAuthServerUtility.isServerTypeRadius(type) == true) {
			// Both maps are keyed by the primary and secondary server keys. Either map can be
			// null.
			config_map = config.getConfiguration(type);
			config_group_map = config.getGroupConfiguration(type);
			// Nothing is copied unless a primary RADIUS configuration exists. A missing primary
			// leaves info empty, and initialSettings then treats the page as freshly opened.
			if (config_map != null) {
				/* 存在していれば、情報を格納する */
				config_data = (SJbaseRadiusConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
				if (config_data != null) {
					info.setServerType(type);
					SJbaseConfiguration pri_conf = null;
					SJbaseConfiguration sec_conf = null;
					// Primary and secondary entries are copied as stored. A missing secondary
					// becomes null, which initialSettings reads as secondary authentication being
					// off.
					if (config_map != null) {
						pri_conf = (SJbaseConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_conf = (SJbaseConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setConfiguration(pri_conf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setConfiguration(sec_conf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					SJbaseGroupConfiguration pri_gconf = null;
					SJbaseGroupConfiguration sec_gconf = null;
					// The group map is optional. When it or its primary entry is missing, the
					// group keys hold null, which initialSettings_Authorize reads as authorization
					// off.
					if (config_group_map != null) {
						pri_gconf = (SJbaseGroupConfiguration)config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_gconf = (SJbaseGroupConfiguration)config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setGroupConfiguration(pri_gconf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setGroupConfiguration(sec_gconf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				}
			}
		}
		// Replaced on every call, even when nothing was loaded. Later code reads this field
		// without a null check, so this assignment must happen before checkConstructData.
		extAuthServerInfo = info;

		return ret;
	}

	/**
	 * Builds up display data model
	 * 
	 * @return True if successful.
	 */
	@Override
	public boolean checkConstructData() {
		// Looks up each model by the key it was registered under, sets numeric ranges on the
		// fields, then fills every field.
		boolean ret = true;

		/** RADIUS: Protocol */
		protocolDataModel             = (SJctrProtocolDataModel)getDataObjectModel("COM_AUTH_PROT_INF");
		/** RADIUS: Primary Host Name or IP Address */
		priHostNameDataModel          = (SJctrTextDataModel)getDataObjectModel("COM_PRI_HOST_NAME");
		/** RADIUS: Sekret Key */
		secretDataModel               = (SJctrPasswordDataModel)getDataObjectModel("COM_SECRET_KEY");
		/** RADIUS: Re-enter Secret Key */
		reSecretDataModel             = (SJctrPasswordDataModel)getDataObjectModel("COM_RE_SECRET_KEY");
		/** RADIUS: NAS Address */
		nasAddressRadioDataModel      = (SJctrNASAddressDataModel)getDataObjectModel("COM_NAS_ADDR");
		/** RADIUS: NAS Address Text */
		nasAddressDataModel           = (SJctrTextDataModel)getDataObjectModel("COM_NAS_ADDR_TXT");
		/** RADIUS: Primary Port Number */
		priPortNumberDataModel        = (SJctrTextDataModel)getDataObjectModel("COM_PRI_PORT_NUM");
		// The range limits are handed to the model as strings, in the same way for every numeric
		// field below. checkSetting checks the same SJctrExtAuthServerInfo bounds again as
		// integers.
		priPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		priPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		/** RADIUS: Timeout */
		timeoutDataModel              = (SJctrTextDataModel)getDataObjectModel("COM_TOV");
		timeoutDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MIN));
		timeoutDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MAX));
		/** RADIUS: Retries */
		retriesDataModel              = (SJctrTextDataModel)getDataObjectModel("COM_RET_NUM");
		retriesDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MIN));
		retriesDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MAX));
		/** RADIUS: Secondary Server Authentication */
		secServerDataModel            = (SJctrExistDataModel)getDataObjectModel("COM_SEC_SRV_AUTH");
		/** RADIUS: Secondary Host Name or IP Address */
		secHostNameDataModel          = (SJctrTextDataModel)getDataObjectModel("COM_SEC_HOST_NAME");
		/** RADIUS: Secondary Port Number */
		secPortNumberDataModel        = (SJctrTextDataModel)getDataObjectModel("COM_SEC_PORT_NUM");
		secPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		secPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		/** External Authorization */
		authorizeDataModel            = (SJctrExistDataModel)getDataObjectModel("COM_EXT_AUTH_INF");
		/** Certification File */
		certifyFileNameDataModel      = (SJctrCertifyFileNameDataModel)getDataObjectModel("COM_CERTIFICATES");

		/** External Authorization: DNS Lookup */
		extDnsLookupDataModel         = (SJctrExistDataModel)getDataObjectModel("COM_DNSINF");
		/** External Authorization: Protocol */
		extProtocolDataModel          = (SJctrProtocolComboBoxDataModel)getDataObjectModel("COM_EXT_AUTH_PROT_INF");
		/** External Authorization: Primary Host Name or IP Address */
		extPriHostNameDataModel       = (SJctrTextDataModel)getDataObjectModel("COM_EXT_PRI_HOST_NAME");
		/** External Authorization: Primary Port Number */
		extPriPortNumberDataModel     = (SJctrTextDataModel)getDataObjectModel("COM_EXT_PRI_PORT_NUM");
		// The LDAP group port uses the same PORT_MIN..PORT_MAX range as the RADIUS ports.
		extPriPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		extPriPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		/** External Authorization: Domain Name */
		extDomainNameDataModel        = (SJctrTextDataModel)getDataObjectModel("COM_DOMAIN_NAME");
		/** External Authorization: Timeout */
		extTimeoutDataModel           = (SJctrTextDataModel)getDataObjectModel("COM_EXT_TOV");
		extTimeoutDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MIN));
		extTimeoutDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MAX));
		/** External Authorization: Retry Interval*/
		extIntervalDataModel          = (SJctrTextDataModel)getDataObjectModel("COM_RET_INTERVAL");
		// The retry interval has its own RETRY_INTERVAL bounds. The timeout and retry fields reuse
		// the RADIUS TIMEOUT and RETRY_TIMES bounds.
		extIntervalDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN));
		extIntervalDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX));
		/** External Authorization: Retries */
		extRetriesDataModel           = (SJctrTextDataModel)getDataObjectModel("COM_EXT_RET_NUM");
		extRetriesDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MIN));
		extRetriesDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MAX));
		/** External Authorization: Base DN */
		extBaseDnDataModel            = (SJctrTextDataModel)getDataObjectModel("COM_BASE_DN");
		/** External Authorization: Search DN */
		extSearchDnDataModel          = (SJctrTextDataModel)getDataObjectModel("COM_SEARCH_DN");
		/** External Authorization: Password */
		extPasswordDataModel          = (SJctrPasswordDataModel)getDataObjectModel("COM_PASSWORD");
		/** External Authorization: Re-enter Password */
		extRePasswordDataModel        = (SJctrPasswordDataModel)getDataObjectModel("COM_RE_PASSWORD");

		/** Test Connect: User Name */
		testUserNameDataModel         = (SJctrTextDataModel)getDataObjectModel("COM_TEST_NAME");
		/** Test Connect: Password */
		testPasswordDataModel         = (SJctrPasswordDataModel)getDataObjectModel("COM_TEST_PASS");
		/** Test Connect: Test Result */
		testResultDataModel           = (SJctrTestResultDataModel)getDataObjectModel("COM_TEST_RESULT");
		// Both result models start enabled and showing success until a test is run.
		testResultDataModel.setEnable(true);
		testResultDataModel.setTestResut(true);
		/** Test Connect: Test Result(Secondary) */
		testResult2DataModel           = (SJctrTestResult2DataModel)getDataObjectModel("COM_TEST_RESULT2");
		testResult2DataModel.setEnable(true);
		testResult2DataModel.setTestResut(true);
		

		/* データモデル初期化 */
		initialSettings();
		// The three fills run in this order and only after every field above has been looked up.
		// Each of them writes to those fields and would fail on a null model.
		initialSettings_Authorize();
		initialSettings_Test();

		return ret;
	}

	/**
	 * Initializes display data model information by RADIUS.
	 */
	private void initialSettings() {
		// Fills the RADIUS fields from the stored primary configuration, or from defaults when
		// none was loaded.
		SJctrComUtility comUtility = getOwner().getComUtility();
		SJctrExtAuthServerUtility extAuthServerUtility = comUtility.getExtAuthServerUtility();
		// Primary and secondary configurations come from extAuthServerInfo, so checkStartData must
		// have run. Either one may be null.
		SJbaseRadiusConfiguration config_pri = (SJbaseRadiusConfiguration) extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		SJbaseRadiusConfiguration config_sec = (SJbaseRadiusConfiguration) extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

		/* Primaryに情報がない場合、wizardを立ち上げたときの初期状態と判断する */
		boolean initialSetting = false;
		// A missing primary is read as a first run of the wizard. Defaults fill the fields and
		// initialSetting later turns secondary authentication on.
		if (config_pri == null) {
			config_pri = extAuthServerInfo.getDefaultRadiusConfig();
			initialSetting = true;
		}

		/* 表示 */
		/* RADIUS: Protocol */
		protocolDataModel.selectPap();
		// PAP is selected first, so a protocol name that is neither PAP nor CHAP still leaves PAP
		// selected.
		String name = config_pri.getProtocol();
		if (SJctrExtAuthServerUtility.isPapProtocol(name) == true) {
			protocolDataModel.selectPap();
		}
		else if (SJctrExtAuthServerUtility.isChapProtocol(name) == true) {
			protocolDataModel.selectChap();
		}
		/* RADIUS: Primary Host Name or IP Address */
		String value = config_pri.getHost();
		priHostNameDataModel.setValue(value);
		/* Sekret Key */
		String value1 = new String(config_pri.getSecret());
		// The stored secret is held as bytes. It is turned into a String with the platform default
		// charset, and the same text goes into both secret fields so they start equal.
		secretDataModel.setValue(value1);
		/* RE-enter Sekret Key */
		String value2 = new String(config_pri.getSecret());
		reSecretDataModel.setValue(value2);
		/* NAS Addrtess */
		nasAddressRadioDataModel.selectIdentifier();
		// Identifier is the default NAS address kind. It changes to IPv4 or IPv6 only when the
		// stored attributes say so.
		if (SJctrExtAuthServerUtility.isIPv4(config_pri.getAttributes()) == true) {
			nasAddressRadioDataModel.selectIPv4();
		}
		else if (SJctrExtAuthServerUtility.isIPv6(config_pri.getAttributes()) == true) {
			nasAddressRadioDataModel.selectIPv6();
		}
		// A value of "?" returned for the attributes is shown as an empty field.
		String value3 = extAuthServerUtility.getRadiusAttribute(config_pri.getAttributes());
		if (value3.equals("?")) {
			value3 = "";
		}
		nasAddressDataModel.setValue(value3);
		/* Primary Port Number */
		String value4 = String.valueOf(config_pri.getPort());
		// Port, timeout and retries are stored as ints and shown as their decimal text, for
		// example port 1812 becomes "1812".
		priPortNumberDataModel.setValue(value4);
		/* Timeout */
		String value5 = String.valueOf(config_pri.getTimeout());
		timeoutDataModel.setValue(value5);
		/* Retries */
		String value6 = String.valueOf(config_pri.getRetryTimes());
		retriesDataModel.setValue(value6);
		/* Secondary Server Authentication */
		if (config_sec != null) {
			// A stored secondary turns secondary authentication on. With no stored secondary it is
			// on only for a first run and off otherwise.
			secServerDataModel.selectEnable();
		}
		else {
			if (initialSetting) {
				secServerDataModel.selectEnable();
			}
			else {
				secServerDataModel.selectDisable();
			}
			// Without a stored secondary, the secondary host and port fields show the default
			// configuration's values even when secondary authentication is off.
			config_sec = extAuthServerInfo.getDefaultRadiusConfig();
		}
		/* RADIUS: Secondary Host Name or IP Address */
		String value7 = config_sec.getHost();
		secHostNameDataModel.setValue(value7);
		/* Secondary Port Number */
		String value8 = String.valueOf(config_sec.getPort());
		secPortNumberDataModel.setValue(value8);

		// The secondary fields are filled either way, so turning secondary on later shows either
		// saved or default values.
		return;
	}

	/**
	 * Initializes display data model information of LDAP Group.
	 */
	private void initialSettings_Authorize() {
		// Fills the LDAP group authorization fields from the stored primary group configuration,
		// or from the group defaults.
		SJctrComUtility comUtility = getOwner().getComUtility();
		SJctrExtAuthServerUtility extAuthServerUtility = comUtility.getExtAuthServerUtility();
		SJbaseLdapGroupConfiguration config_pri = (SJbaseLdapGroupConfiguration) extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

		/* 表示 */
		/* External Authorization */
		if (config_pri != null) {
			// Authorization is on exactly when a primary group configuration was loaded. Otherwise
			// it is off and defaults fill the fields.
			authorizeDataModel.selectEnable();
		}
		else {
			authorizeDataModel.selectDisable();
			config_pri = extAuthServerInfo.getDefaultGroupLdapConfig();
		}
		/* Certification Files */
		certifyFileNameDataModel.setFixed(true, true);
		String value0 = comUtility.getGuidance("COMMON", "FIXED_TEXT_BROWSE_BTN");
		certifyFileNameDataModel.setDisplayFileName(value0);
		/* External Authorization: DNS Lookup */
		if (extAuthServerUtility.isInvalidStr(config_pri.getDnsLookup())) {
			extDnsLookupDataModel.selectEnable();
		}
		else {
			extDnsLookupDataModel.selectDisable();
		}
		/* External Authorization: Protocol */
		String protocol = extProtocolDataModel.getSelectionName(config_pri.getProtocol());
		extProtocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS, comUtility.getGuidance("COMMON", "STARTTLS"));
		extProtocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_LDAPS, comUtility.getGuidance("COMMON", "LDAPS"));
		// An empty selection name falls back to STARTTLS. Otherwise the stored protocol's
		// selection is kept.
		if(protocol.equals("") == true) {
			extProtocolDataModel.setSelection(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS);
		}
		else {
			extProtocolDataModel.setSelection(protocol);
		}
		/* External Authorization: Primary Host Name or IP Address */
		String value1 = "";
		// The stored host and port are shown only when DNS Lookup is off. With lookup on, both
		// fields stay empty.
		if (extDnsLookupDataModel.isSelectDisable()) {
			value1 = config_pri.getHost();
		}
		extPriHostNameDataModel.setValue(value1);
		/* External Authorization: Primary Port Number */
		String value2 = "";
		if(extDnsLookupDataModel.isSelectDisable()) {
			value2 = String.valueOf(config_pri.getPort());
		}
		// An empty protocol selection also replaces the port with the default port constant, even
		// when DNS Lookup is off and a stored port was shown.
		if(protocol.equals("") == true) {
			value2 = String.valueOf(SJctrExtAuthServerInfo.RADIUS_PORT_NUMBER_DEF);	/* defaultポートの表示 */
		}
		extPriPortNumberDataModel.setValue(value2);
		/* External Authorization: Domain Name */
		String value3 = config_pri.getDomainName();
		extDomainNameDataModel.setValue(value3);
		/* External Authorization: Base DN */
		String value4 = config_pri.getSearchDN();
		// The Base DN field is filled from the configuration's search DN, and the Search DN field
		// from its search user DN. updateLdapGroupSetting writes them back with the same pairing.
		extBaseDnDataModel.setValue(value4);
		/* External Authorization: Search DN */
		String value5 = config_pri.getSearchUserDN();
		extSearchDnDataModel.setValue(value5);
		/* External Authorization: Password */
		String value6 = config_pri.getSearchUserPassword();
		// The same stored password goes into both password fields so that they start equal.
		extPasswordDataModel.setValue(value6);
		/* External Authorization: Retype-password */
		String value7 = config_pri.getSearchUserPassword();
		extRePasswordDataModel.setValue(value7);
		/* External Authorization: Timeout */
		String value8 = String.valueOf(config_pri.getTimeout());
		// Timeout, interval and retries are ints shown as decimal text, in the same way as the
		// RADIUS numeric fields.
		extTimeoutDataModel.setValue(value8);
		/* External Authorization: Retry Interval */
		String value9 = String.valueOf(config_pri.getRetryInterval());
		extIntervalDataModel.setValue(value9);
		/* External Authorization: Retries */
		String value10 = String.valueOf(config_pri.getRetryTimes());
		extRetriesDataModel.setValue(value10);
		if (authorizeDataModel.isSelectDisable()) {
			;
		} else {
			;
		}
		return;
	}

	/**
	 * Initializes information of test connection by RADIUS.
	 */
	private void initialSettings_Test() {
		/* 表示 */
		/* User Name */
		testUserNameDataModel.setValue("");
		/* Password */
		testPasswordDataModel.setValue("");		
	}

	/**
	 * Checks the input and stores the confirm data.
	 * 
	 * @return True if successful.
	 */
	@Override
	public boolean checkEndData() {
		// Runs on leaving the page. Invalid input throws an SJcException. Valid input is assembled
		// into an SJctrExtAuthServerInfo and cached as confirm data.
		boolean ret = true;

		/* 入力チェック(直接入力項目) */
		int errcode = checkSetting();
		// Only checkSetting runs here. The test credentials are not needed to save, so empty test
		// fields do not block this step.
		if (errcode != RESULT_NORMAL) {
			ret = false;
			SJctrError err = new SJctrError(2, 22, errcode);
			SJcException exp = err.createException();
			throw exp;
		}

		SJbaseRadiusConfiguration setConfig_pri = null;
		SJbaseRadiusConfiguration setConfig_sec = null;
		SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
		SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();
		HashMap<String, SJbaseConfiguration> confmap = null;
		HashMap<String, SJbaseGroupConfiguration> gconfmap = null;

		/* Confirm情報に設定する */
		confmap = new HashMap<String, SJbaseConfiguration>(); /* マップを作成 */
		// Builds the primary and secondary RADIUS configurations in the same way as testAction,
		// starting from the loaded objects when they exist.
		setConfig_pri = (SJbaseRadiusConfiguration) extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		if (setConfig_pri == null) {
			setConfig_pri = new SJbaseRadiusConfiguration();
		}
		updateRadiusSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		if (secServerDataModel.isSelectEnable() == true) {
			setConfig_sec = extAuthServerInfo.copyRadiusConfig(setConfig_pri);
			updateRadiusSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		}
		// Group configurations are built only with authorization on. Otherwise both group entries
		// stay null in the confirm data.
		if (authorizeDataModel.isSelectEnable() == true) {
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>(); /* マップを作成 */
			setGroupConfig_pri = (SJbaseLdapGroupConfiguration) extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			if (setGroupConfig_pri == null) {
				setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
			}
			updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
			if (secServerDataModel.isSelectEnable() == true) {
				setGroupConfig_sec = extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);
				updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
			}
		}
		// Starts like testAction: "-" when authorization is off, the displayed file name when it
		// is on.
		String displayFileName = "-";
		if (authorizeDataModel.isSelectEnable() == true) {
			displayFileName = certifyFileNameDataModel.getDisplayFileName();
		}
		// With no Browse upload created, or an upload whose original file name is the empty
		// string, the name is cleared. This overrides both "-" and the displayed name, so only an
		// uploaded file reaches the confirm data.
		if ((fileUpload == null) 
		|| (fileUpload.getOriginFileName() == "") ){
			displayFileName = "";
		}
		info.setCertifyFullPathName(displayFileName);
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		if (gconfmap == null) {
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>(); /* マップを作成 */
		}
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
		// The info object is filled in the same order and with the same keys as in testAction.
		info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS);
		info.setConfiguration(setConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setConfiguration(setConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
		info.setGroupConfiguration(setGroupConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setGroupConfiguration(setGroupConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

		/* 外部サーバー認証用のConfirm情報を作成 */
		List<SJctrRadiusServerConfirmData> confirmDataList = new ArrayList<SJctrRadiusServerConfirmData>(1);
		SJctrRadiusServerConfirmData confirmData = new SJctrRadiusServerConfirmData(info);
		confirmDataList.add(confirmData);
		putCache(SJctrRadiusServerConfirmData.RADIUS_SERVER_CONFIRM_DATA, confirmDataList);

		// Returns true whenever it returns at all, because every failure is thrown.
		return ret;
	}

	/* --------------------------------------------------------------- */
	/**
	 * RADIUS認証データの入力チェック
	 * 
	 * <ul>
	 *   <li>各データモデルの入力チェックを行う</li>
	 * </ul>
	 * 
	 * @return エラーコード(正常時は RESULT_NORMAL)
	 */
	private int checkSetting() {
		// Checks fields in page order and returns the first error found. RADIUS fields come first,
		// then secondary fields, then authorization fields if enabled.
		int errcode = RESULT_NORMAL;
		SJctrValidatorUtility validUtil = new SJctrValidatorUtility();

		/** RADIUS: Primary Host Name or IP Address */
		String host = priHostNameDataModel.getValue();
		// Empty and null values share one error. Length is checked before characters, so a
		// 300-character host with bad characters reports RADIUS_OVER_LENGTH_HOSTNAME.
		if (host != null && host.length() > 0) {
			if (!(validUtil.isValid(host, SJctrValidatorUtility.Length_1to255))) {
				errcode = RADIUS_OVER_LENGTH_HOSTNAME;
				return errcode;
			}
			if (!(validUtil.isValid(host, SJctrValidatorUtility.HostName))) {
				errcode = RADIUS_INVALID_HOSTNAME;
				return errcode;
			}
		}
		else {
			errcode = RADIUS_NON_HOSTNAME;
			return errcode;
		}
		/** RADIUS: Sekret Key */
		String secret = secretDataModel.getValue();
		// The secret must be 1 to 256 characters and pass the Secret pattern.
		if (secret != null && secret.length() > 0) {
			if (!(validUtil.isValid(secret, SJctrValidatorUtility.Length_1to256))) {
				errcode = RADIUS_OVER_LENGTH_SECRET;
				return errcode;
			}
			if (!(validUtil.isValid(secret, SJctrValidatorUtility.Secret))) {
				errcode = RADIUS_INVALID_SECRET;
				return errcode;
			}
		}
		else {
			errcode = RADIUS_NON_SECRET;
			return errcode;
		}

		/** RADIUS: Re-enter Secret Key */
		String resecret = reSecretDataModel.getValue();
		// The re-entered secret is checked on its own, with the ReSecret pattern, before the two
		// are compared.
		if (resecret != null && resecret.length() > 0) {
			if (!(validUtil.isValid(resecret, SJctrValidatorUtility.Length_1to256))) {
				errcode = RADIUS_OVER_LENGTH_RESECRET;
				return errcode;
			}
			if (!(validUtil.isValid(resecret, SJctrValidatorUtility.ReSecret))) {
				errcode = RADIUS_INVALID_RESECRET;
				return errcode;
			}
		}
		else {
			errcode = RADIUS_NON_RESECRET;
			return errcode;
		}

		/** RADIUS: Correct to re-enter */
		if (!secret.equals(resecret)) {
			errcode = RADIUS_NOT_EQUAL_SECRET;
			return errcode;
		}

		/** RADIUS: NAS Address Text */
		String address = nasAddressDataModel.getValue();
		// An empty NAS address is an error for every address kind. Only the identifier kind is
		// checked for length and pattern here.
		if (address != null && address.length() > 0) {
			/* 詳細チェック */
			if (nasAddressRadioDataModel.isSelectIdentifier()) {
				if (!(validUtil.isValid(address, SJctrValidatorUtility.Length_1to256))) {
					errcode = RADIUS_OVER_LENGTH_NASADDR;
					return errcode;
				}
				if (!(validUtil.isValid(address, SJctrValidatorUtility.NAS_Identifier))) {
					errcode = RADIUS_INVALID_NASADDRESS;
					return errcode;
				}
			} else if (nasAddressRadioDataModel.isSelectIPv4()) {
				// The IPv4 and IPv6 branches call the address utility's usable check and ignore
				// its return value. No error code comes from these branches.
				SJctrIpAddrUtility.IPv4 ipv4 = new SJctrIpAddrUtility.IPv4();
				ipv4.toRegularWithUsableCheck(address);
			} else if (nasAddressRadioDataModel.isSelectIPv6()) {
				SJctrIpAddrUtility.IPv6 ipv6 = new SJctrIpAddrUtility.IPv6();
				ipv6.toRegularWithUsableCheck(address);
			}
		} else {
			errcode = RADIUS_NON_NASADDRESS;
			return errcode;
		}

		/** RADIUS: Primary Port Number */
		String port = priPortNumberDataModel.getValue();
		// The pattern check runs before Integer.valueOf, so a non-numeric port such as "18a2"
		// returns RADIUS_INVALID_PORT rather than reaching the parse.
		if (port != null && port.length() > 0) {
			if (!(validUtil.isValid(port, SJctrValidatorUtility.PortNumber))) {
				errcode = RADIUS_INVALID_PORT;
				return errcode;
			}
			int portvalue = Integer.valueOf(port);
			// Bounds are inclusive. A port equal to PORT_MIN or PORT_MAX passes, while one past
			// either end returns RADIUS_NOT_RANGE_PORT.
			if (portvalue < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue) {
				errcode = RADIUS_NOT_RANGE_PORT;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_PORT;
			return errcode;
		}

		/** RADIUS: Timeout */
		String timeout = timeoutDataModel.getValue();
		// The timeout uses the same pattern-then-inclusive-range steps, with the
		// TIMEOUT_MIN..TIMEOUT_MAX bounds.
		if (timeout != null && timeout.length() > 0) {
			if (!(validUtil.isValid(timeout, SJctrValidatorUtility.Timeout))) {
				errcode = RADIUS_INVALID_TIMEOUT;
				return errcode;
			}
			int timeoutvalue = Integer.valueOf(timeout);
			if (timeoutvalue < SJctrExtAuthServerInfo.TIMEOUT_MIN || SJctrExtAuthServerInfo.TIMEOUT_MAX < timeoutvalue) {
				errcode = RADIUS_NOT_RANGE_TIMEOUT;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_TIMEOUTE;
			return errcode;
		}

		/** RADIUS: Retries */
		String retries = retriesDataModel.getValue();
		// Retries use the same steps, with the RETRY_TIMES_MIN..RETRY_TIMES_MAX bounds.
		if (retries != null && retries.length() > 0) {
			if (!(validUtil.isValid(retries, SJctrValidatorUtility.Retries))) {
				errcode = RADIUS_INVALID_RETRIES;
				return errcode;
			}
			int retriesvalue = Integer.valueOf(retries);
			if (retriesvalue < SJctrExtAuthServerInfo.RETRY_TIMES_MIN || SJctrExtAuthServerInfo.RETRY_TIMES_MAX < retriesvalue) {
				errcode = RADIUS_NOT_RANGE_RETRIES;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_RETRIES;
			return errcode;
		}

		/** RADIUS: Secondary Host Name or IP Address */
		if (secServerDataModel.isSelectEnable()) {
			String host1 = secHostNameDataModel.getValue();
			if (host1 != null && host1.length() > 0) {
				if (!(validUtil.isValid(host1, SJctrValidatorUtility.Length_1to255))) {
					errcode = RADIUS_OVER_LENGTH_SEC_HOSTNAME;
					return errcode;
				}
				if (!(validUtil.isValid(host1, SJctrValidatorUtility.HostName))) {
					errcode = RADIUS_INVALID_SEC_HOSTNAME;
					return errcode;
				}
			} else {
				errcode = RADIUS_NON_SEC_HOSTNAME;
				return errcode;
			}
			String port1 = secPortNumberDataModel.getValue();
			if (port1 != null && port1.length() > 0) {
				if (!(validUtil.isValid(port1, SJctrValidatorUtility.PortNumber))) {
					errcode = RADIUS_INVALID_SEC_PORT;
					return errcode;
				}
				int portvalue1 = Integer.valueOf(port1);
				if (portvalue1 < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue1) {
					errcode = RADIUS_NOT_RANGE_SEC_PORT;
					return errcode;
				}
			} else {
				errcode = RADIUS_NON_SEC_PORT;
				return errcode;
			}
		}

		/** Certification Files */
		if (authorizeDataModel.isSelectDisable() == true) {	/* 外部認証：Off */
			return errcode;
		}
		// The certification file name is checked only after Browse has created an upload object.
		// Without Browse, no file is needed.
		if ((fileUpload != null)
		&& (fileUpload.getOriginFileName() != "") ){
			String full = certifyFileNameDataModel.getDisplayFileName();
			if (full != null && full.length() > 0) {
				if (!(validUtil.isValid(full, SJctrValidatorUtility.nFullPathName))) {
					errcode = RADIUS_INVALID_CFFILE;
					return errcode;
				}
			} else {
				errcode = RADIUS_NON_CFFILE;
				return errcode;
			}
		}

		// With DNS Lookup on, no host or port is needed, but LDAPS cannot be the selected
		// protocol.
		if ((extDnsLookupDataModel.isSelectEnable() == true)) {	/* DNS Lookup：Enable */
			String name = extProtocolDataModel.getSelection();
			if (SJctrExtAuthServerUtility.isLdapsProtocol(name) == true) {
				errcode = RADIUS_NOT_SELECT_LDAPS;
				return errcode;
			}
		}
		else {	/* DNS Lookup：Disable */
			/** External Authorization: Primary Host Name or IP Address */
			String host1 = extPriHostNameDataModel.getValue();
			if (host1 == null || host1.length() <= 0) {
				errcode = RADIUS_NON_EXT_HOSTNAME;
				return errcode;
			}
			if (!(validUtil.isValid(host1, SJctrValidatorUtility.Length_1to255))) {
				errcode = RADIUS_OVER_LENGTH_EXT_HOSTNAME;
				return errcode;
			}
			if (!(validUtil.isValid(host1, SJctrValidatorUtility.HostName))) {
				errcode = RADIUS_INVALID_EXT_HOSTNAME;
				return errcode;
			}
			/** External Authorization: Primary Port Number */
			String port1 = extPriPortNumberDataModel.getValue();
			if (port1 == null || port1.length() <= 0) {
				errcode = RADIUS_NON_EXT_PORT;
				return errcode;
			}
			if (!(validUtil.isValid(port1, SJctrValidatorUtility.PortNumber))) {
				errcode = RADIUS_INVALID_EXT_PORT;
				return errcode;
			}
			int portvalue1 = Integer.valueOf(port1);
			if (portvalue1 < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue1) {
				errcode = RADIUS_NOT_RANGE_EXT_PORT;
				return errcode;
			}
		}

		/** External Authorization: Domain Name */
		String domain = extDomainNameDataModel.getValue();
		// A domain name is always required when authorization is on, whatever the DNS Lookup
		// setting.
		if (domain != null && domain.length() > 0) {
			if (!(validUtil.isValid(domain, SJctrValidatorUtility.Length_1to255))) {
				errcode = RADIUS_OVER_LENGTH_EXT_DOMAIN;
				return errcode;
			}
			if (!(validUtil.isValid(domain, SJctrValidatorUtility.DomainName))) {
				errcode = RADIUS_INVALID_EXT_DOMAIN;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_DOMAIN;
			return errcode;
		}

		/** External Authorization: Base DN */
		String baseDn = extBaseDnDataModel.getValue();
		// Base DN is optional: an empty value passes. A non-empty one must meet the length and
		// BaseDN pattern.
		if (baseDn != null && baseDn.length() > 0) {
			if (!(validUtil.isValid(baseDn, SJctrValidatorUtility.Length_1to255))) {
				errcode = RADIUS_OVER_LENGTH_EXT_BASEDN;
				return errcode;
			}
			if (!(validUtil.isValid(baseDn, SJctrValidatorUtility.BaseDN))) {
				errcode = RADIUS_INVALID_EXT_BASEDN;
				return errcode;
			}
		}

		/** External Authorization: Search DN */
		String searchDn = extSearchDnDataModel.getValue();
		// Search DN, unlike Base DN, must not be empty.
		if (searchDn != null && searchDn.length() > 0) {
			if (!(validUtil.isValid(searchDn, SJctrValidatorUtility.Length_1to255))) {
				errcode = RADIUS_OVER_LENGTH_EXT_SEARCHDN;
				return errcode;
			}
			if (!(validUtil.isValid(searchDn, SJctrValidatorUtility.SearchDN))) {
				errcode = RADIUS_INVALID_EXT_SEARCHDN;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_SEARCHDN;
			return errcode;
		}

		/** External Authorization: Password */
		String password = extPasswordDataModel.getValue();
		if (password != null && password.length() > 0) {
			if (!(validUtil.isValid(password, SJctrValidatorUtility.Length_1to256))) {
				errcode = RADIUS_OVER_LENGTH_EXT_PASSWORD;
				return errcode;
			}
			if (!(validUtil.isValid(password, SJctrValidatorUtility.Password))) {
				errcode = RADIUS_INVALID_EXT_PASSWORD;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_PASSWORD;
			return errcode;
		}

		/** External Authorization: Re-enter Password */
		String rePassword = extRePasswordDataModel.getValue();
		if (rePassword != null && rePassword.length() > 0) {
			if (!(validUtil.isValid(rePassword, SJctrValidatorUtility.Length_1to256))) {
				errcode = RADIUS_OVER_LENGTH_EXT_REPASSWORD;
				return errcode;
			}
			// The re-entered password is checked with the same Password pattern as the first one.
			if (!(validUtil.isValid(rePassword, SJctrValidatorUtility.Password))) {
				errcode = RADIUS_INVALID_EXT_REPASSWORD;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_REPASSWORD;
			return errcode;
		}

		/** External Authorization: Correct to re-enter */
		if (!password.equals(rePassword)) {
			errcode = RADIUS_NOT_EQUAL_PASSWORD;
			return errcode;
		}

		/** External Authorization: Timeout */
		String timeout1 = extTimeoutDataModel.getValue();
		if (timeout1 != null && timeout1.length() > 0) {
			if (!(validUtil.isValid(timeout1, SJctrValidatorUtility.Timeout))) {
				errcode = RADIUS_INVALID_EXT_TIMEOUT;
				return errcode;
			}
			int timeoutvalue1 = Integer.valueOf(timeout1);
			if (timeoutvalue1 < SJctrExtAuthServerInfo.TIMEOUT_MIN || SJctrExtAuthServerInfo.TIMEOUT_MAX < timeoutvalue1) {
				errcode = RADIUS_NOT_RANGE_EXT_TIMEOUT;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_TIMEOUTE;
			return errcode;
		}

		/** External Authorization: Retry Interval */
		String interval = extIntervalDataModel.getValue();
		if (interval != null && interval.length() > 0) {
			// The retry interval is checked with the Timeout pattern, but against the
			// RETRY_INTERVAL bounds.
			if (!(validUtil.isValid(interval, SJctrValidatorUtility.Timeout))) {
				errcode = RADIUS_INVALID_EXT_INTERVAL;
				return errcode;
			}
			int intervalvalue = Integer.valueOf(interval);
			if (intervalvalue < SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN || SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX < intervalvalue) {
				errcode = RADIUS_NOT_RANGE_EXT_INTERVAL;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_INTERVAL;
			return errcode;
		}

		/** External Authorization: Retries */
		String retries1 = extRetriesDataModel.getValue();
		if (retries1 != null && retries1.length() > 0) {
			if (!(validUtil.isValid(retries1, SJctrValidatorUtility.Retries))) {
				errcode = RADIUS_INVALID_EXT_RETRIES;
				return errcode;
			}
			int retriesvalue1 = Integer.valueOf(retries1);
			if (retriesvalue1 < SJctrExtAuthServerInfo.RETRY_TIMES_MIN
					|| SJctrExtAuthServerInfo.RETRY_TIMES_MAX < retriesvalue1) {
				errcode = RADIUS_NOT_RANGE_EXT_RETRIES;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_EXT_RETRIES;
			return errcode;
		}

		// Reached only when every applicable check passed, so this returns RESULT_NORMAL.
		return errcode;
	}

	/* --------------------------------------------------------------- */
	/**
	 * 接続テストデータの入力チェック
	 * 
	 * <ul>
	 *   <li>各データモデルの入力チェックを行う</li>
	 * </ul>
	 * 
	 * @return エラーコード(正常時は RESULT_NORMAL)
	 */
	private int checkTestSetting() {
		// Checks only the test credentials. testAction calls it after checkSetting has passed.
		int errcode = RESULT_NORMAL;
		SJctrValidatorUtility varidUtil = new SJctrValidatorUtility();

		/** Test Connect: User Name */
		String name = testUserNameDataModel.getValue();
		String password = testPasswordDataModel.getValue();
		// The user name is checked first, and the password only when the name is present. With
		// both empty, RADIUS_NON_USERNAME is returned.
		if (name != null && name.length() > 0) {
			// Both credentials allow 1 to 128 characters and must match their own test patterns.
			if (!(varidUtil.isValid(name, SJctrValidatorUtility.Length_1to128))) {
				errcode = RADIUS_OVERLENGTH_USERNAME;
				return errcode;
			}
			if (!(varidUtil.isValid(name, SJctrValidatorUtility.TestUserName))) {
				errcode = RADIUS_INVALID_USERNAME;
				return errcode;
			}
			/** Test Connect: Password */
			if (password != null && password.length() > 0) {
				if (!(varidUtil.isValid(password, SJctrValidatorUtility.Length_1to128))) {
					errcode = RADIUS_OVERLENGTH_TPASSWORD;
					return errcode;
				}
				if (!(varidUtil.isValid(password, SJctrValidatorUtility.TestPassword))) {
					errcode = RADIUS_INVALID_TPASSWORD;
					return errcode;
				}
			} else {
				errcode = RADIUS_NON_TPASSWORD;
				return errcode;
			}
		} else {
			errcode = RADIUS_NON_USERNAME;
			return errcode;
		}

		return errcode;
	}

	/**
	 * RADIUS認証方式(プライマリ／セカンダリ)の設定
	 * 
	 * <ul>
	 *   <li>外部認証設定情報(プライマリ／セカンダリ)に各データモデルの設定値を設定する</li>
	 * </ul>
	 * 
	 * @param key 外部サーバーのタイプ
	 * @param conf 設定情報
	 */
	private void updateRadiusSetting(String key, SJbaseRadiusConfiguration conf) {
		/* プロバイダ */
		conf.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

		/** RADIUS: Protocol */
		String protocol = SJctrExtAuthServerInfo.PROTOCOL_PAP;
		// PAP is the default protocol. CHAP is stored only when the CHAP option is selected.
		if (protocolDataModel.isSelectChap()) {
			protocol = SJctrExtAuthServerInfo.PROTOCOL_CHAP;
		}
		conf.setProtocol(protocol);

		/** RADIUS: Shared Secret */
		byte[] secret = secretDataModel.getValue().getBytes();
		conf.setSecret(secret);

		/** RADIUS: NAS Addrtess */
		String attriube = nasAddressDataModel.getValue();
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put(SJctrExtAuthServerInfo.RADIUS_ATTR_IDENTIFIER, SJctrExtAuthServerInfo.BLANK);
		attributes.put(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv4, SJctrExtAuthServerInfo.BLANK);
		attributes.put(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv6, SJctrExtAuthServerInfo.BLANK);
		String attrkey = "";
		if (nasAddressRadioDataModel.isSelectIdentifier()) {
			attrkey = SJctrExtAuthServerInfo.RADIUS_ATTR_IDENTIFIER;
		} else if (nasAddressRadioDataModel.isSelectIPv4()) {
			attrkey = SJctrExtAuthServerInfo.RADIUS_ATTR_IPv4;
		} else if (nasAddressRadioDataModel.isSelectIPv6()) {
			attrkey = SJctrExtAuthServerInfo.RADIUS_ATTR_IPv6;
		}
		// If no kind were selected, the text would be stored under the empty-string key.
		attributes.put(attrkey, attriube);
		conf.setAttributes(attributes);

		/** RADIUS: Primary Host Name or IP Address */
		String host = priHostNameDataModel.getValue();
		conf.setHost(host);

		/** RADIUS: Primary Port Number */
		String strport = priPortNumberDataModel.getValue();
		// parseInt throws on non-numeric text, so callers must run checkSetting first. Both
		// testAction and checkEndData do.
		int port = Integer.parseInt(strport);
		conf.setPort(port);

		/** RADIUS: Timeout */
		int timeout = Integer.parseInt(timeoutDataModel.getValue());
		conf.setTimeout(timeout);

		/** RADIUS: Retries */
		int retryTimes = Integer.parseInt(retriesDataModel.getValue());
		conf.setRetryTimes(retryTimes);

		/* セカンダリサーバーの設定 */
		if (SJctrExtAuthServerUtility.isSecondaryServer(key) == true) {
			/* プロバイダ */
			conf.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
			String sechost = "";
			int secport = SJctrExtAuthServerInfo.INVALID_VALUE;
			// With secondary authentication off, the secondary gets an empty host and
			// INVALID_VALUE as port. An empty port field also leaves INVALID_VALUE.
			if (secServerDataModel.isSelectEnable() == true) {
				/** RADIUS: [Secondary Server Authentication]Host Name or IP Address */
				sechost = secHostNameDataModel.getValue();
				/** RADIUS: [Secondary Server Authentication]Port Number */
				String strsecport = secPortNumberDataModel.getValue();
				if (strsecport.length() > 0) {
					secport = Integer.parseInt(strsecport);
				}
			}
			conf.setHost(sechost);
			conf.setPort(secport);
		}
	}

	/**
	 * LDAPグループ認証方式の設定
	 * 
	 * <ul>
	 *   <li>外部認証設定情報に各データモデルの設定値を設定する</li>
	 * </ul>
	 * 
	 * @param key 外部サーバーのタイプ
	 * @param conf 設定情報
	 */
	private void updateLdapGroupSetting(String key, SJbaseLdapGroupConfiguration conf) {
		/** External Authorization: DNS Lookup */
		String dnsLookup = SJctrExtAuthServerUtility.FALSE_DATA;
		// DNS Lookup is stored as the utility's TRUE_DATA or FALSE_DATA string, not as a boolean.
		if (extDnsLookupDataModel.isSelectEnable() == true) {
			dnsLookup = SJctrExtAuthServerUtility.TRUE_DATA;
		}
		conf.setDnsLookup(dnsLookup);

		/** External Authorization: Protocol */
		String protocol = extProtocolDataModel.getSelection();
		// The combo box selection is stored as is, so LDAPS reaches this point only when DNS
		// Lookup is off.
		conf.setProtocol(protocol);

		/** External Authorization: Primary Host Name or IP Address */
		String host = "";
		/** External Authorization: Primary Port Number */
		int port = SJctrExtAuthServerInfo.INVALID_VALUE;
		// Host and port are copied only with DNS Lookup off. With lookup on, the host is empty and
		// the port is INVALID_VALUE, whatever the fields contain.
		if (extDnsLookupDataModel.isSelectDisable() == true) {
			host = extPriHostNameDataModel.getValue();
			String strport = extPriPortNumberDataModel.getValue();
			if (strport.length() > 0) {
				port = Integer.parseInt(strport);
			}
		}
		conf.setHost(host);
		conf.setPort(port);

		/** External Authorization: Domain Name */
		String domainName = extDomainNameDataModel.getValue();
		conf.setDomainName(domainName);

		/** External Authorization: Base DN */
		String baseDN = extBaseDnDataModel.getValue();
		// The Base DN field goes into the search DN setting and the Search DN field into the
		// search user DN, mirroring how initialSettings_Authorize reads them.
		conf.setSearchDN(baseDN);

		/** External Authorization: Search DN */
		String searchUserDN = extSearchDnDataModel.getValue();
		conf.setSearchUserDN(searchUserDN);

		/** External Authorization: Password */
		String searchUserPassword = extPasswordDataModel.getValue();
		// The key parameter is not used in this method, so the primary and secondary group
		// configurations receive the same host, port and credentials.
		conf.setSearchUserPassword(searchUserPassword);

		/** External Authorization: Timeout */
		int timeout = Integer.parseInt(extTimeoutDataModel.getValue());
		conf.setTimeout(timeout);

		/** External Authorization: Retry Interval */
		int retryInterval = Integer.parseInt(extIntervalDataModel.getValue());
		conf.setRetryInterval(retryInterval);

		/** External Authorization: Retries */
		int retryTimes = Integer.parseInt(extRetriesDataModel.getValue());
		conf.setRetryTimes(retryTimes);
	}

}
