/*
 * Defines the cache keys that the LDEV creation wizard and its setting dialogs use, and inherits
 * the shared LDEV constants from SJctrCVSMacro. Data built inside the wizard is keyed either by
 * the confirm-data class or by a string. Data fetched from the storage system is keyed by the
 * class of the fetch kind that requested it, so the key for a fetched list is the same Class
 * object that names the request.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;

/**
 * LDEV 作成ウィザード(およびその設定ダイアログ)で使用する定数定義インタフェースです。<br>
 * LDEV 共通の定数(SJctrCVSMacro)を継承します。
 */
public interface SJctrCreateLDEVsDef extends SJctrCVSMacro {

	//-----キャッシュのキー(作成ウィザード内のデータ)----------------------------------------
	/** 確認画面へ渡す確認データ */
	public static final Class<?> KEY_CLASS_CONFIRMDATA = SJctrCreateLDEVsBaseConfirmData.class;
	/** 呼び出し元から渡されたプール(選択済みプールの SJmoPoolIndex) */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_SELECT_POOL_INDEX";

	//-----キャッシュのキー(データ取得種別)----------------------------------------
	public static final Class<?> KEY_CLASS_PG_DETAIL = SJmoGetPgDetail.class;
	/**
	 * Each constant here ties one fetch kind to its cache entry, and a model reads the list back
	 * with getCache on the same Class. A new fetch kind therefore needs a matching key here before
	 * its results can be looked up under this name.
	 */
	public static final Class<?> KEY_CLASS_PG_ENC = SJmoGetPgEncryptionInfo.class;
	public static final Class<?> KEY_CLASS_PG_SCATTERED = SJmoGetPgScatteredInfo.class;
	public static final Class<?> KEY_CLASS_PDEV_DETAIL = SJmoGetPdevDetail.class;
	public static final Class<?> KEY_CLASS_VDEV_DETAIL = SJmoGetVdevDetail.class;
	public static final Class<?> KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	public static final Class<?> KEY_CLASS_LDEV_LUSE = SJmoGetLdevLuseInfo.class;
	public static final Class<?> KEY_CLASS_LDEV_UTIL = SJmoGetRscUtilLdev.class;
	public static final Class<?> KEY_CLASS_SSID_UTIL = SJmoGetRscUtilSsid.class;
	public static final Class<?> KEY_CLASS_SSID_DETAIL = SJmoGetSsidDetail.class;
	public static final Class<?> KEY_CLASS_SSID_SUMMARY = SJmoGetSsidSummary.class;
	public static final Class<?> KEY_CLASS_ALLDKC_INFO = SJmoGetAllDKCInfo.class;
	public static final Class<?> KEY_CLASS_EXDVVOLPG = SJmoGetExDVirtualPgInfo.class;
	public static final Class<?> KEY_CLASS_GETHUVMVDKC = SJmoGetHUVMVirtualDkc.class;
	/**
	 * The virtual LDEV key is read whenever free LDEV IDs are searched or counted. An absent entry
	 * reaches that search as an empty list, not as null.
	 */
	public static final Class<?> KEY_CLASS_GETHUVMVLDEV = SJmoGetHUVMVirtualLdev.class;
}
