/*
 * Data controller for the MP properties dialog: the constructor registers three models (the owner
 * table, a simple model for the MP name and period, and a footer with a close button), and
 * checkStartData fills them from cached data. checkStartData reads three cache lists, the MP name
 * list, the period list and the owner use-rate list, and takes the first element of each through
 * checkMPnameInfo or checkOwnerInfo, which reject a null list, an empty list or a null first
 * element with the same logged SJcException. The name and period go into the simple model, then
 * each owner slot with positive availability becomes one table row.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.mpproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.HIHsmPhysicalOwnerUseRate;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * <Pre>
 * 論理運用監視ダイアログ(MPプロパティ)用のデータコントローラー。
 * </Pre>
 */
public class SJctrMPPropertiesDialogDC extends SJctrDialogDataController {

	/**
	 * 論理運用監視ダイアログ(MPプロパティ)の画面IDを表す定数
	 */
	private static final int             DISP_ID                      = 33595433;

	/**
	 * 論理運用監視ダイアログ(MPプロパティ)のタイトルを表す定数
	 */
	private static final String[]        DISP_TITLE                   = SJctrOptionMonitorGuidance.MP_PROPERTIES;

	/**
	 * Data key for the period string inside the MP info model's managed data, stored next to the
	 * MP name.
	 */
	private static final String          KEY_GET_OWNERINFO_TERM       = "COM_GET_OWNERINFO_TERM";

	private static final String          KEY_MP_TABLE                 = "COM_MP_TABLE";
	/**
	 * Used twice: as the key that registers the simple model and as the data key for the MP name
	 * inside that model.
	 */
	private static final String          KEY_MP_INFO                  = "COM_MP_INFO";

	/**
	 * 表示するMP名情報のキャッシュキー
	 */
	public static final String           KEY_VIEW_MP_INFO             = "COM_VIEW_MP_INFO";

	/**
	 * 情報取得期間のキャッシュキー
	 */
	public static final String           KEY_GET_TERM                 = "COM_GET_TERM";

	/**
	 * The screen ID goes to the base class first; the models are registered before the constructor
	 * returns, so later lookups by key find them.
	 */
	public SJctrMPPropertiesDialogDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 *  ダイアログ名を返す。
	 * @return ダイアログ名
	 */
	@Override
	public String getDispName() {
	    final String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);
			return dispName;
	}

	/**
	 * 論理運用監視ダイアログ(MPプロパティ)で使用するデータをデータモデルに登録する。
	 */
	private void initDataModel() {
		// 論理運用監視ダイアログ(MPプロパティ)の情報を取得する。
		final SJctrMPPropertiesTableModel mpDetailTable = new SJctrMPPropertiesTableModel();
		addDataObjectModel(KEY_MP_TABLE, mpDetailTable);
		// Paging is switched off so every valid owner row is handed to the table as one list.
		mpDetailTable.setPaging(false);

		// 論理運用監視ダイアログ(MPプロパティ)のMP名を取得する。
		final SJctrSimpleDataModel mpInfo = new SJctrSimpleDataModel();
		addDataObjectModel(KEY_MP_INFO, mpInfo);

		// フッターを作成する。
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * 画面の初期表示時に、データを読み込むために使用します。
	 * @return Key値に対する情報があればTRUE
	 * @throws SJcException
	 */
	@Override
	public boolean checkStartData() {
		// Never changes: the method either returns true or throws, so a false result never comes
		// from here.
		boolean ret = true;
		// 画面のViewデータより監視対象MP名情報を読み込む
		@SuppressWarnings("unchecked")
		final
		List<String> mpInfo = (List<String>)getCache(KEY_VIEW_MP_INFO);
		// Returns the first name in the cached list; a null or empty list, or a null first entry,
		// throws before any model is touched.
		final String selectMPName = checkMPnameInfo(mpInfo);

		// 監視対象MPの情報を画面に設定
		final SJctrSimpleDataModel mpInfoModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_MP_INFO);
		// The model is looked up by the key registered in initDataModel; if it is missing, the
		// same error is logged and thrown.
		if(mpInfoModel == null) {
    		logUty.putlog("checkStartData", "Monitoring data is null.");
		    final SJctrError err = new SJctrError(51, 22, 107001);
		    final SJcException exp = err.createException();
		    throw exp;
		}
		mpInfoModel.getManageData().setData(KEY_MP_INFO, selectMPName);

		// MP情報取得期間のデータをキャッシュより取得
		@SuppressWarnings("unchecked")
		final List<String> mpDateParamInfoList = (List<String>)getCache(KEY_GET_TERM);
		// The period list passes through the same helper as the name, so it obeys the same rules:
		// non-empty, with a non-null first entry.
		final String ownerDateInfoParam = checkMPnameInfo(mpDateParamInfoList);
		mpInfoModel.getManageData().setData(KEY_GET_OWNERINFO_TERM, ownerDateInfoParam);

		// オーナ情報を取得
		List<?> ownerParamInfoList = getCache(HIHsmPhysicalOwnerUseRate.class.getName());
		// The owner data is cached under the class name of HIHsmPhysicalOwnerUseRate; its first
		// element is cast, so an element of another type would throw ClassCastException.
		final HIHsmPhysicalOwnerUseRate ownerParamInfo = (HIHsmPhysicalOwnerUseRate)checkOwnerInfo(ownerParamInfoList);

		final List<SJctrMonitorOwnerInfo> mpTableInfo = new ArrayList<SJctrMonitorOwnerInfo>();
		int Availability;
		int orderInfo;
		int ownerKernel;
		int ownerKind;
		int ownerDetail1;
		int ownerDetail2;
		int ownerDetail3;
		final SJctrMPPropertiesTableModel mpDetailTable = (SJctrMPPropertiesTableModel) getDataObjectModel(KEY_MP_TABLE);
		// Reads slot indices 0 through 19 in order and keeps only slots whose availability is
		// above zero. Example: availabilities 3, 0, 1 and then zeros give two rows, from slots 0
		// and 2, each carrying its availability as the last constructor argument.
		for (int i = 0; i < 20; i++) {
			Availability = ownerParamInfo.getOwnerAvailability(i);
			if (Availability > 0) {	// オーナ情報が有効の場合のみリストに追加する。
				orderInfo = ownerParamInfo.getOrder(i);
				ownerKernel = ownerParamInfo.getKernelKind(i);
				ownerKind = ownerParamInfo.getOwnerKind(i);
				ownerDetail1 = ownerParamInfo.getOwnerDetail1(i);
				ownerDetail2 = ownerParamInfo.getOwnerDetail2(i);
				ownerDetail3 = ownerParamInfo.getOwnerDetail3(i);
				final SJctrMonitorOwnerInfo mpParamInfo = new SJctrMonitorOwnerInfo(orderInfo, ownerKernel, ownerKind, ownerDetail1, ownerDetail2, ownerDetail3, Availability);
				mpTableInfo.add(mpParamInfo);
			}
		}
		// Replaces the table's row list on every call, so rows from an earlier load do not remain.
		mpDetailTable.setBasicDataList(mpTableInfo);
		return ret;
	}

	/**
	 * <Pre>
	 * MP名情報のデータを取得する
	 * </Pre>
	 * @param selectedMpInfo 表示用MP名情報
	 * @throws SJcException
	 */
	private String checkMPnameInfo(List<String> selectedMpInfo) {
		// Example: a list of "A" and "B" returns "A" and ignores the rest; null, an empty list or
		// a list holding only null is logged and throws.
		if(null != selectedMpInfo && selectedMpInfo.size() != 0){
			final String selectMP = selectedMpInfo.get(0);
			if (selectMP == null) {
	    		logUty.putlog("checkMPnameInfo", "View data is null.");
    		    final SJctrError err = new SJctrError(51, 22, 107001);
    		    final SJcException exp = err.createException();
    		    throw exp;
    		}
			return selectMP;
		}
		logUty.putlog("checkMPnameInfo", "View data is null or empty.");
       final SJctrError err = new SJctrError(51, 22, 107001);
       final SJcException exp = err.createException();
       throw exp;
	}

	/**
	 * <Pre>
	 * オーナ情報を取得する。
	 * </Pre>
	 * @param selectedOwnerInfo オーナ情報
	 * @throws SJcException
	 */
	private Object checkOwnerInfo(List<?> selectedOwnerInfo) {
		// Same rules as checkMPnameInfo, but returns an untyped element that the caller casts.
		if(null != selectedOwnerInfo && selectedOwnerInfo.size() != 0){
			final Object ownerInfoParam = selectedOwnerInfo.get(0);
			if (null == ownerInfoParam) {
	    		logUty.putlog("checkOwnerInfo", "OwnerInfo data is null.");
    		    final SJctrError err = new SJctrError(51, 22, 107001);
    		    final SJcException exp = err.createException();
    		    throw exp;
    		}
			return ownerInfoParam;
		}
    logUty.putlog("checkOwnerInfo", "OwnerInfo data is null or empty.");
       final SJctrError err = new SJctrError(51, 22, 107001);
       final SJcException exp = err.createException();
       throw exp;
	}
}
