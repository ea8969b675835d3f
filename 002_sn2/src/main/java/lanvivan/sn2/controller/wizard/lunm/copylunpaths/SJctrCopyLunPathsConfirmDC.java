/*
 * Data controller for the confirm page of the copy LUN paths wizard. It registers three table
 * models and validates the cached SJctrCopyLunPathsConfirmData before the page starts.
 * checkStartData throws an SJcException with COPYLUNPATHS_CONFIRM_ERR1 on the first missing or
 * empty item; its checks cover the first-key reads done by the host-group and iSCSI table models.
 * The constructor sets up the models and the Detail message listener. getConfirmData and
 * getRscUtil pass cached data back to the wizard framework.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * <p/>
 * LUN Paths登録ウィザードで、LUNを実際にマッピングする前のユーザに確認を促す画面のデータコントローラです。
 *
 */
public class SJctrCopyLunPathsConfirmDC extends SJctrConfirmDataController {

	/** Dispid */
	protected static final int DISP_ID = 17826143;

	/** Table Hostgroups Id */
	public static final String KEY_TABLE_HOSTGROUPS = "COM_TABLE_HOSTGROUPS";

	/** Table iSCSI */
	public static final String KEY_TABLE_ISCSI = "COM_TABLE_SELECTED_ISCSI";

	/** Table LUNs */
	public static final String KEY_TABLE_LUNS = "COM_TABLE_LUNS";

	/** Fibre / iSCSI Key */
	public static final String KEY_FIBRE_SETTING = "COM_FIBRE_SETTING";
	/**
	 * Set by checkStartData from the first host-group key.
	 */
	private boolean fibreSetting = true;


	/**
	 * Hostgrou表の行選択アクションＩＤ
	 */
	public static enum SELECT_HG_MSG implements SJctrNotifyState {
		/** Detailボタン押下 */
		DETAIL
	}


	/***
	 * 確認データ不正時のエラーコード
	 */
	public static int COPYLUNPATHS_CONFIRM_ERR1 = 107003;

	/***
	 * コンストラクタ
	 * @throws SJcException  SJcExceptionを発生する場合
	 */
	public SJctrCopyLunPathsConfirmDC()
			throws SJcException {
		// Models are added before listeners, so the DETAIL listener can look up the host-group
		// table model.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/***
     * 開始時点で必要なデータがwizardControllerに渡されていなかった場合sjcExceptionを投げます。
     */
    @Override
    public boolean checkStartData() {
        // Every failed check throws, so this method can only return true.
        boolean ret = true;
        SJctrCopyLunPathsConfirmData confirmData = null;
        List<?> confirmDataList = this.getCache(SJctrCopyLunPathsConfirmData.class);
        // A null list, an empty list and a first entry of the wrong type all raise the same error
        // code.
        if (confirmDataList == null) {
            ret = false;
            SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if (confirmDataList.size() == 0) {
            ret = false;
            SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if (!(confirmDataList.get(0) instanceof SJctrCopyLunPathsConfirmData)) {
            ret = false;
            SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if (ret) {
            confirmData = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
        }
        if (ret) {
            // The key list must be non-null and non-empty.
            List<SJctrPortHostGroupTableKey> portHGTblKeyList = confirmData.getPortHGTableKeyList();
            if (portHGTblKeyList == null) {
                ret = false;
                SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            if (portHGTblKeyList.size() == 0) {
                ret = false;
                SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            for (SJctrPortHostGroupTableKey portHGTblKey : portHGTblKeyList) {
                // Each key needs port-level info and group-level info, from either the Fibre
                // fields or the iSCSI fields; mixing them passes these two tests.
                if (portHGTblKey.getPortHostGroupInfo() == null && portHGTblKey.getPortIscsiTargetInfo() == null) {
                    ret = false;
                    SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                    SJcException exp = err.createException();
                    throw exp;
                }
                if (portHGTblKey.getHostGroupInfo() == null && portHGTblKey.getIscsiTargetInfo() == null) {
                    ret = false;
                    SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                    SJcException exp = err.createException();
                	throw exp;
                }

                // This reads the first key on every pass, so the value is the same after each
                // iteration.
                fibreSetting = portHGTblKeyList.get(0).isFibre();
            }
        }
        if (ret) {
            // Selected paths are checked the same way.
            List<SJctrPortLunTableKey> selectPathList = confirmData.getSelectPathList();
            if (selectPathList == null) {
                ret = false;
                SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            if (selectPathList.size() == 0) {
                ret = false;
                SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            for (SJctrPortLunTableKey selectPath : selectPathList) {
                // Both port LUN info and detail are required, because the apply controller reads
                // the detail for every request.
                if (selectPath.getPortLunInfo()==null) {
                    ret = false;
                    SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                    SJcException exp = err.createException();
                    throw exp;
                }
                if (selectPath.getPortLunDetail()==null) {
                    ret = false;
                    SJctrError err = new SJctrError(10,22,COPYLUNPATHS_CONFIRM_ERR1);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
        }
        return ret;
    }

    /**
     * データモデルを設定します。
     */
    private void initDataModel(){

    	// Fibre/iSCSIのテーブルモデル設定。
    	addDataObjectModel(KEY_TABLE_HOSTGROUPS, new SJctrConfirmSelectedHGTableModel());
    	// Both tables are always registered; their own models leave empty the one that does not
    	// match the keys' kind.
    	addDataObjectModel(KEY_TABLE_ISCSI, new SJctrConfirmSelectedITTableModel());

        // LUNs Data Tableのモデル設定
        addDataObjectModel(KEY_TABLE_LUNS, new SJctrConfirmMappedLUNsTableModel());
    }

	/**
	 * ホストグループを選択したイベントを受け取った場合の処理を定義します。
	 */
	private void initListener() {

		// Both table models send DETAIL, but this handler always reads the host-groups table
		// model.
		this.addMessageEventListener(SELECT_HG_MSG.DETAIL, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {

				SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(SJctrCopyLunPathsConfirmDC.KEY_TABLE_HOSTGROUPS);
				selectedTable.getSelectedRowData();
			}
		});
    }

	@Override
	public Map<String, List<?>> getConfirmData() {
		  // The cache is keyed by class here and then converted to string keys by the base
		  // controller's helper; the stored list may be null if nothing was cached.
		  Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
	      List<?> confirmDataList = this.getCache(SJctrCopyLunPathsConfirmData.class);
	      map.put(SJctrCopyLunPathsConfirmData.class, confirmDataList);

	      Map<String,List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
	      return result;
	}

	/**
	 * リソース使用率の情報を返します。
	 *
	 * @return キャッシュされたリソース使用率の一覧
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil(){
		// The cached list is cast without checking, so the cache entry under KEY_LUN_UTIL_DATA
		// must hold only SJmoRscUtil items.
		List<?> rscUtilList = this.getCache(SJctrCopyLunPathsDC.KEY_LUN_UTIL_DATA);
		return (List<SJmoRscUtil>) rscUtilList;
	}

}
