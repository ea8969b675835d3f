/*
 * Controls the external LDEV detail dialog of the batch LUN path wizard. The constructor registers
 * a table model and a footer with a close button. checkStartData reads six lists from the cache
 * under the KEY_P28 keys, throws if any one is absent, and otherwise keeps all six in fields.
 * makeDataModel then hands those fields to the table model before the superclass step runs. So
 * checkStartData must succeed before makeDataModel is called, or the table gets null lists. The
 * end and construct checks always pass.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * LUNパス一括作成の外部ＬＤＥＶ詳細の制御クラスです。
 */
public class SJctrExternalLDEVPropertiesDC extends SJctrUvmDialogDataController {
    /**
     * Display id passed to the superclass constructor.
     */
    private static final int DISP_ID = 34664488;

    /** 外部ＬＤＥＶ詳細*/
    public static final String KEY_TABLE = "COM_TABLE"; //$NON-NLS-1$
    
    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_LDEV = "KEY_P28_LDEV"; //$NON-NLS-1$

    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_LDEVNAME = "KEY_P28_MAPLDEVNAME"; //$NON-NLS-1$
    
    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_SSID = "KEY_P28_SSID"; //$NON-NLS-1$

    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_RSG = "KEY_P28_RSG"; //$NON-NLS-1$

    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_VDKC = "KEY_P28_VDKC"; //$NON-NLS-1$

    /*** キャッシュ識別キー 外部ＬＤＥＶ詳細*/
    public static final String KEY_P28_VLDEV = "KEY_P28_VLDEV"; //$NON-NLS-1$

	/*** 内部エラーコード */
	static final int MSG_ERR_CACHE_DATA   = 107001;

    /*** 外部ＬＤＥＶ詳細 */
	private List<SJmoLdevDetail> ldevDtllist = null;
	
	/*** LDEVニックネーム情報リスト */
	private List<SJmoLdevNicknameInfo> ldevNameList = null;

	/*** SSID情報リスト */
	private List<SJmoSsidDetail> ssidDtlList = null;

	/*** RSG詳細リスト */
	private List<SJmoRSGgetAllRsgs> rsgDtlList = null;

	/*** 仮想DKC詳細リスト */
	private List<SJmoHUVMVirtualDkc> vDkcList = null;

	/*** 仮想LDEV詳細リスト */
	private List<SJmoHUVMVirtualLdev> vLdevDtlList = null;
	
    /**
     * LUNパス一括作成の外部LDEV詳細の制御オブジェクトを構築します。
     * @throws SJcException 構築に失敗した場合にスローします。
     */
    public SJctrExternalLDEVPropertiesDC() throws SJcException {
        super(DISP_ID);
        // Runs after the superclass is built, so both data models are registered before the object
        // is used.
        initDataModel();
    }
    
    /**
     * モデルを生成します。
     * <BR>[説明]<BR>
     *           モデルを生成します。
     */
    private void initDataModel() {
        addDataObjectModel(KEY_TABLE, new SJctrExternalLDEVPropertiesTableModel());
        //フッタ
        addDataObjectModel("COM_FOOTER", //$NON-NLS-1$
                new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /* (非 Javadoc)
     * 
     * キャッシュから表示データを取得します。
     */
    @Override
    public boolean checkStartData() {
        // Never becomes false: the method either returns true or throws.
        boolean ret = true;
        // 外部LDEV詳細
        List<?> ldev = getCache(KEY_P28_LDEV);
        if (ldev == null) {
            // Each missing-cache check builds the same error with the same codes, so the thrown
            // exception is identical whichever key is absent.
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            // The method declares no throws clause, so SJcException must be unchecked for this to
            // compile, and it reaches the caller as a runtime exception.
            throw exp;
        }
        
        // LDEVニックネーム情報
        List<?> name = getCache(KEY_P28_LDEVNAME);
        if (name == null) {
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // SSID情報
        List<?> ssid = getCache(KEY_P28_SSID);
        if (ssid == null) {
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }

        // RSG詳細
        List<?> rsg = getCache(KEY_P28_RSG);
        if (rsg == null) {
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }

        // 仮想DKC詳細
        List<?> vdkc = getCache(KEY_P28_VDKC);
        if (vdkc == null) {
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }

        // 仮想LDEV詳細
        List<?> vLdev = getCache(KEY_P28_VLDEV);
        if (vLdev == null) {
            SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Unchecked casts: the element types are not checked here. An element of the wrong type
        // fails only later, when it is read as that type.
        ldevDtllist = (List<SJmoLdevDetail>) ldev;
        ldevNameList = (List<SJmoLdevNicknameInfo>) name;
        ssidDtlList = (List<SJmoSsidDetail>) ssid;
        rsgDtlList = (List<SJmoRSGgetAllRsgs>) rsg;
        vDkcList = (List<SJmoHUVMVirtualDkc>) vdkc;
        vLdevDtlList = (List<SJmoHUVMVirtualLdev>) vLdev;
        return ret;
    }

    /**
     * The table data is set before the superclass step, so the table model already holds its lists
     * when super.makeDataModel runs.
     */
    @Override
    public void makeDataModel() {

        
        // テーブルにデータ設定
        setTableData();
        
        super.makeDataModel();
    }

    @Override
    public boolean checkEndData() {
        // No end-of-dialog validation; always true.
        boolean ret = true;
        return ret;
    }

    @Override
    public boolean checkConstructData() {
        // No construct-time validation; always true.
        boolean ret = true;
        return ret;
    }
    
    /**
     * テーブルにデータを設定します。
     */
    private void setTableData() {
        // Relies on initDataModel having registered a SJctrExternalLDEVPropertiesTableModel under
        // KEY_TABLE; otherwise the cast fails.
        SJctrExternalLDEVPropertiesTableModel table = 
            (SJctrExternalLDEVPropertiesTableModel) getDataObjectModel(KEY_TABLE);
        
        // The LDEV details become the table's row list through the model's own field. The other
        // five lists are stored by kind class for the columns to look up.
        table.setBasicDataList(ldevDtllist);
        // LDEVニックネーム情報
        table.setBasicData(SJmoGetLdevNicknameInfo.class, ldevNameList);
        // SSID情報
        table.setBasicData(SJmoGetSsidDetail.class, ssidDtlList);
        // RSG詳細
        table.setBasicData(SJmoGetRSGgetAllRsgs.class, rsgDtlList);
        // 仮想DKC詳細
        table.setBasicData(SJmoGetHUVMVirtualDkc.class, vDkcList);
        // 仮想LDEV詳細
        table.setBasicData(SJmoGetHUVMVirtualLdev.class, vLdevDtlList);
    }
}
