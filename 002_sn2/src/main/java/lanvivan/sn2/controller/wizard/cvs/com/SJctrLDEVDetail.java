/*
 * Holds one LDEV's details for the LDEV wizards. It extends the base LDEV detail with pool
 * relation, status, format settings, tier settings and data-saving state. Callers fill an instance
 * in steps: setDetailData copies base fields from another SJmoLdevDetail, and setRelationData,
 * setStatusData, setPoolDetailData and setDPVolStatus merge in pool-relation, status, pool and
 * data-saving records. setDetailExData copies both base and wizard fields from another instance.
 * Some getters filter what is stored (tier values, getIFaAttri), and chkAshyncTargetDelLdev_DRD
 * with isDRD_Attri decides asynchronous-deletion targets from volume type, data-saving state and
 * used pages.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * <p>[CLASS]LDEV詳細情報</p>
 *
 * <p>内容：LDEVウィザード用ＬＤＥＶ詳細情報を保持する。</p>
 *
 */
public class SJctrLDEVDetail extends SJmoLdevDetail{

/******************************************************************************
 * 定数
******************************************************************************/
    /** シリアルID */
    private static final long serialVersionUID = 6584492253900147300L;

    /** プールなし */
    public static final int NO_DATA = -1;

    /** Block */
    public static final int STS_BLOCKAD = 2;
    /** QuickFormat */
    public static final int STS_QUICKFORMAT = 9;
    /** Normal */
    public static final int STS_NORMAL = 1;
    /** 正常 */
    public static final int STS_NOLDEV = 0;
    /** Warning */
    public static final int STS_WARNING = 127;

    /** 6588A識別子 */
    public static final int EMUTYPE_6588A = 32922;

/******************************************************************************
 * 定数/インスタンス変数
******************************************************************************/
    /** プール名 */
    private String strPoolName = "";

    /** プールID*/
    private int iRelationPoolID = -1;

    /** 閾値 */
    private short sRelationThreshold = -1;

    /** 関連VOL Type*/
    private int iRelationVolType = -1;

    /** ステータス*/
    private byte byStatus = -1;

    /** pin */
    private boolean bPinStatus = false;

    /** CLPR名 */
    private String strCLPR = "";

    /** SSID */
    private int iSSID = -1;

    /** Data Output（フルかクイックか） */
    private String dataOutput = "";
    /** Pass Number（フォーマット回数） */
    private String passNumber = "";
    /** Data Pattern（クイックの場合のデータ） */
    private String dataPattern = "";
    /** format属性（FMT/QF/HMT/Quick） */
    private String type = "";
    /** format属性の値（FMT/QF/HMT/Quickの値） */
    private String formatKey = "";

    /** 総容量（Block数） */
    private long lTotalLBA = -1;;

    /** ドライブタイプ/回転数構築文字列 */
    private String strDriveTypeRPM = "";

    /** プールタイプ（true:HDT,false:HDP） */
    private boolean bPoolType = true;

    /** Pool By TSMかどうか */
    private boolean bPbTSM = false;

    /** HRTかどうか */
    private boolean bHrt = false;

    /** TIERかどうか */
    private boolean bTier = false;

    /** LDEV名 */
    private String strLdevName = "";

    /** TIERレベル
     * data not exist
     * Performance = 0
     * Standard = 1
     * Capacity = 2
     * 8 = HRito = 8
     */
    private short sTierLevel = -1;

    /** ÓXVに対応しているか否か */
    private boolean bV02_1 = false;

    /** TIERポリシー名 */
    private String policyName = "";

    /** 割り当て可能なパリティグループId */
    private byte[] byAluID = null;

    /** 割り当て済みのSlu用ParityGroupId */
    private byte[] bySluID = null;

    /** 割り当て済みのSlu用ParityGroupIdの対向 */
    private byte[] bySlu2ndID = null;

    /** モリオか */
    private boolean bR800V02 = false;

    /**
     * 自動修正後のエラー数（率）
     */
    private String verifyLDEVsNumberOfErrors = "";

    /** FAT属性 */
    private int iFaAttri = 0;

    /** [LunMicro]VerifyLDEVs自動修正を行う */
    private boolean verifyLDEVsAutoCorrect = false;

    /** ÓXV以上の機能をサポートしているか否か */
    private boolean bV03_1 = false;

    /** ペアのTIERポリシーを引き継ぐ又は又は優先するか否か */
    private boolean bV05 = false;

    /** New Page Assignment Tier値 */
    private short sNewPageAssginment = -1;

    /** Relocation Priority値 */
    private short sRelPriority = -1;
    /**
     * Flags with no other use in this class: the constructor sets each to true and only their
     * getters read them.
     */
    private boolean bHV01_1 = false;
    private boolean bR800V03_1 = false;
    private boolean bHM800V02 = false;
    private boolean bSVOS7 = false;

    /** ＤＰのボリュームが持つ属性 */
    private SJmoExdVolumeInfoFb4Pg exdVolInfFb4Pg = null;

    /** ＤＰのプール詳細情報 */
    private SJctrPoolDetail dmPoolDetail = null;

    /** ＤＭのＳＬＵ */
    private SJctrLDEVDetail dmPoolVol = null;

    /** DataSaving(DRS/DCS) */
    private short sDataSaving = -1;
    /** DataSavingMode(C/D) */
    private short sDataSavingMode = -1;
    /** DataSavingStatus(Enable/Disable/Copying/Reverting・・・) */
    private int iDataSavingStatus = -1;
    /** データ圧縮の進捗率(%) */
    private int iDataSavingStatusProgress = -1;
    /** データの重複排除進捗率(%) */
    private int iDeduplicationData = -1;
    /** 使用ページ数 */
    private long lUsedpage = -1;

    
    /**
     * ATTRI_DRD_DP is what getIFaAttri returns when its filter fails, and isDRD_Attri uses it to
     * select non-SLU volumes. ATTRI_DRD_SLU is what setRelationData stores when the swap-control
     * bit is set, and isDRD_Attri uses it to select DP SLU volumes.
     */
    public static final int ATTRI_DRD_DP = 0;//非同期対象処理で利用
    public static final int ATTRI_DRD_SLU = 1;//非同期対象処理で利用
    
/******************************************************************************
 * Constracter
******************************************************************************/
    public SJctrLDEVDetail(){
    	// Passes 2 to the base constructor. Because bV02_1 and bV03_1 are set true below,
    	// getSTierLevel, getSNewPageAssgin and getSRelPriority return stored values for every
    	// instance built here, instead of -1.
    	super((byte) 2);
        bV02_1 = true;
        bV03_1 = true;
        bV05 = true;
        bHV01_1 = true;
        bR800V02 = true;
        bR800V03_1 = true;
        bHM800V02 = true;
        bSVOS7 = true;
    }
/******************************************************************************
 * Public Method
******************************************************************************/
    /**
     * <p>[METHOD]</p>
     * <p>内容：LDEVのデータを設定する。</p>
     * @return void
     * @param ldev LDEVの詳細データ
     * @extends Object
     */
    public void setDetailData(SJmoLdevDetail ldev){

        // The RAID level is forced to 0 rather than copied from ldev. Then the index and the
        // grouped base data are copied, followed by the ALUA, encryption, system LU and user LU
        // values one by one.
        super.setIRaidLevel(0);
        super.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
        super.setBasicData(ldev);
        super.setSizeData(ldev);
        super.setExternalData(ldev);
        super.setLUPathData(ldev);
        super.setPoolData(ldev);
        super.setVdevData(ldev);
        super.setVmaData(ldev);
        super.setBAluaMode(ldev.getBAluaMode());
        super.setIDpEncrypt(ldev.getIDpEncrypt()); // 暗号化
        super.setBSystemLu(ldev.getBSystemLu()); //System LU
        super.setBUserLu(ldev.getBUserLu()); // User LU
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：フォーマットタイプをセットします。</p>
     * @return void
     * @param String フォーマットタイプ
     */
    public void setFormatType(String type){
        this.type = type;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：フォーマットタイプを取得します。</p>
     * @return String フォーマットタイプ
     */
    public String getFormatType(){
        return type;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：フォーマットの値をセットします。</p>
     * @return void
     * @param String フォーマットの値
     */
    public void setFromatKey(String key){
        // setDetailExData pairs this with setFormatType, so a copied instance keeps both the
        // format attribute and its value.
        formatKey = key;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：フォーマットの値を取得します。</p>
     * @return String フォーマットの値
     */
    public String getFormatKey(){
        return formatKey;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：LDEV詳細データを設定する。</p>
     * @return void
     * @param ldev SJctrLDEVDetail
     * @extends Object
     */
    public void setDetailExData(SJctrLDEVDetail ldev){

        // 基本情報
        this.setDetailData(ldev);

        // 作成ウィザード用個別情報
        this.setStrPoolName(ldev.getStrPoolName());
        // The relation, status, CLPR and SSID values are copied through the source's getters, so
        // they hold whatever the source last stored (-1 or "" if never set).
        this.setIRelationPoolID(ldev.getIRelationPoolID());
        this.setSRelationThreshold(ldev.getSRelationThreshold());
        this.setIRelationVolType(ldev.getIRelationVolType());
        this.setByStatus(ldev.getByStatus());
        // The pin status is copied only when SJctrDataController.isHM() is true. Otherwise this
        // object keeps its own value, false unless set earlier.
        if(SJctrDataController.isHM()) this.setBPinStatus(ldev.getBPinStatus());
        this.setCLPRName(ldev.getCLPRName());
        this.setISSID(ldev.getISSID());

        // The format choices (output, pass number, pattern, type, key) travel together so that the
        // copy reproduces the same format request.
        this.setDataOutput(ldev.getDataOutput());
        this.setPassNumber(ldev.getPassNumber());
        this.setDataPattern(ldev.getDataPattern());
        this.setFormatType(ldev.getFormatType());
        this.setFromatKey(ldev.getFormatKey());

        this.setLTotalLBA(ldev.getLTotalLBA());

        this.setstrDriveTypeRPM(ldev.getstrDriveTypeRPM());

        this.setBPoolType(ldev.isBPoolType());
        this.setBPbTSM(ldev.isBPbTSM());

        this.setBTier(ldev.isBTier());

        this.setStrLdevName(ldev.getStrLdevName());

        this.setSTierLevel(ldev.getSTierLevel());

        // getIFaAttri filters by the source's own volume and emulation type. A source that is not
        // volume type 3, or that has 6588A emulation, hands over ATTRI_DRD_DP (0) instead of its
        // stored attribute.
        this.setIFaAttri(ldev.getIFaAttri());
        this.setStrTierPolicy(ldev.getStrTierPolicy());

        this.setSNewPageAssgin(ldev.getSNewPageAssgin());
        this.setSRelPriority(ldev.getSRelPriority());

        // The setters store the arrays by reference, so the source and this copy share the same
        // parity-group ID arrays. Changing one array's contents changes both objects.
        this.setByAluID(ldev.getByAluID());
        this.setBySluID(ldev.getBySluID());
        this.setBySlu2ndID(ldev.getBySlu2ndID());

        this.setExdVolInfFb4Pg(ldev.getExdVolInfFb4Pg());
        this.setDmPoolDetail(ldev.getDmPoolDetail());
        // Uses setDmPoolVolEx, which stores the SLU reference without the setCnctLDEVIndex and
        // setBDM(true) calls that setDmPoolVol makes.
        this.setDmPoolVolEx(ldev.getDmPoolVol());

        // Only data saving, its status, its progress and used pages are copied here.
        // sDataSavingMode, iDeduplicationData, bHrt and the verify fields keep this object's
        // current values.
        this.setSDataSaving(ldev.getSDataSaving());
        this.setIDataSavingStatus(ldev.getIDataSavingStatus());
        this.setIDataSavingStatusProgress(ldev.getIDataSavingStatusProgress());
        this.setLUsedpage(ldev.getLUsedpage());
    }

    /**
     * LDEV詳細情報にプール情報をセットします。
     * @param ldev SJmoHDPRelation
     */
    public void setRelationData(SJmoHDPRelation ldev){

        // iFaAttri is reset to 2 on every call. It is replaced by ATTRI_DRD_SLU only when the
        // swap-control bit below is set.
        this.iRelationPoolID = ldev.getIPoolId();
        this.sRelationThreshold = ldev.getSThreshold();

        this.iFaAttri = 2;
        // Bit 0x80 of the tier control flag set means not tiered. For example, a flag of 0xC0
        // gives bTier false and still copies the tier values, because 0x40 is set too.
        if((ldev.getITierControlFlag() & 0x80) != 0) {
            this.setBTier(false);
        } else {
            this.setBTier(true);
        }
        // Tier level, new page assignment and relocation priority are copied only when bit 0x40 is
        // set. Otherwise the previous values stay (-1 by default).
        if((ldev.getITierControlFlag() & 0x40) != 0){
            this.setSTierLevel(ldev.getSTierLevel());
            this.setSNewPageAssgin(ldev.getsNewPageAssignmentTier());
            this.setSRelPriority(ldev.getsRelocationPriority());
        }
        // For example, an lSwapControlFlg of 0x10000000 gives iFaAttri 1, while 0 leaves it at 2.
        // getIFaAttri still exposes either value only for volume type 3 with non-6588A emulation.
        if((ldev.getLSwapControlFlg() & 0x10000000L) != 0L) {
            this.iFaAttri = SJctrLDEVDetail.ATTRI_DRD_SLU;
        }
        this.setSDataSaving(ldev.getSDataSaving());
        this.setLUsedpage(ldev.getLUsedpage());
    }

    /**
     * LDEV詳細情報にステータス情報をセットします。
     * @param ldev SJmoLdevStatusInfo
     */
    public void setStatusData(SJmoLdevStatusInfo ldev){

        byStatus = ldev.getLDEVStatus();
    }

    /**
     * LDEV詳細情報にプール情報をセットします。
     * @param pool SJmoPoolDetail
     */
    public void setPoolDetailData(SJmoPoolDetail pool){

        // The flag is overwritten on every call from bit 0x80 of the pool's tier control info. For
        // example, 0x80 gives true and 0x00 gives false.
        this.strPoolName = pool.getPoolName();
        if((pool.getITierControlInfo() & 0x80) != 0) {
            this.setBPbTSM(true);
        } else {
            this.setBPbTSM(false);
        }
    }

    /**
     * Copies the data-saving status, its progress and the deduplication progress. These fields
     * stay -1 until this is called or they are set directly.
     */
    public void setDPVolStatus(SJmoThinProvisioningVolumesStatus dpVolStatus){
        this.setIDataSavingStatus(dpVolStatus.getIDataSavingStatus());
        this.setIDataSavingStatusProgress(dpVolStatus.getIDataSavingStatusProgress());
        this.setIDeduplicationData(dpVolStatus.getIDeduplicationData());
    }

    /**
     * プールの表示用名称を返却します。
     * @return String プールの表示用名称
     */
    public String getDispPoolName(){

        String rtn = "";

        // -1 is the "no pool" value (as in NO_DATA). For example, name "P1" with ID 5 displays
        // "P1(5)", and an empty name with ID 5 displays "(5)".
        if(iRelationPoolID == -1) {
            rtn = "-";
        } else {
            // プール名（プールＩＤ）
            rtn = strPoolName + "(" + iRelationPoolID + ")";
        }

        return rtn;
    }

/**************************** Getter & Setter *********************************/

    /** プール名を返却します。 */
    public String getStrPoolName(){
        return this.strPoolName;
    }

    /* プールIDを返却します。 */
    public int getIRelationPoolID(){
        return this.iRelationPoolID;
    }

    /* 閾値を返却します。 */
    public short getSRelationThreshold(){
        return this.sRelationThreshold;
    }

    /* 関連VOL Typeを返却します。 */
    public int getIRelationVolType(){
        return this.iRelationVolType;
    }

    /* CLPR名を返却します。 */
    public String getCLPRName(){
        return this.strCLPR;
    }

    /* SSIDを返却します。 */
    public int getISSID(){
        return this.iSSID;
    }

    /* ステータスを返却します。 */
    public byte getByStatus(){
        return this.byStatus;
    }

    /* PINを返却します。 */
    public boolean getBPinStatus(){
        return this.bPinStatus;
    }

    /** プール名を設定します。
     * @param strPoolName プール名 */
    public void setStrPoolName(String strPoolName){
        this.strPoolName = strPoolName;
    }

    /** プールIDを設定します。
     * @param poolID プールID */
    public void setIRelationPoolID(int poolID){
        this.iRelationPoolID = poolID;
    }

    /** 閾値を設定します。
     * @param threshold 閾値 */
    public void setSRelationThreshold(short threshold){
        this.sRelationThreshold = threshold;
    }

    /** 関連VOL Typeを設定します。
     * @param voltype VOL Type */
    public void setIRelationVolType(int voltype){
        this.iRelationVolType = voltype;
    }

    /** ステータスを登録します。
     * @param byStatus ステータス*/
    public void setByStatus(byte byStatus){
        this.byStatus = byStatus;
    }

    /** PIN登録します。
     * @param bPinStatus PIN */
    public void setBPinStatus(boolean bPinStatus){
        this.bPinStatus = bPinStatus;
    }

    /** CLPR名を登録します。
     * @param strCLPR CLPR */
    public void setCLPRName(String strCLPR){
        this.strCLPR = strCLPR;
    }

    /** SSIDを登録します。
     * @param iSSID SSID */
    public void setISSID(int iSSID){
        this.iSSID = iSSID;
    }

    /**
     * Builds the index from the base class's pool ID (getSPoolID). getPoolIndex instead uses the
     * relation pool ID set by setRelationData.
     */
    public SJmoPoolIndex getPoolIndexFromPoolVol(){
        SJmoPoolIndex rtn = new SJmoPoolIndex();
        rtn.setPoolId(this.getSPoolID());
        return rtn;
    }
    /**
     * PoolID数値よりSJmoPoolIndexを生成します。
     * @return SJmoPoolIndex
     */
    public SJmoPoolIndex getPoolIndex(){
        SJmoPoolIndex rtn = new SJmoPoolIndex();
        // The int ID is narrowed to short. The default -1 stays -1.
        rtn.setPoolId((short)this.iRelationPoolID);
        return rtn;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Data Outputをセットする。</p>
     * @param String 出力形式（fullかquick）
     */
    public void setDataOutput(String output){
        this.dataOutput = output;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Data Outputを返却する。</p>
     * @return String 出力形式（fullかquick）
     */
    public String getDataOutput(){
        return dataOutput;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Pass Numberを設定します。</p>
     * @param String フォーマットの実施回数
     */
    public void setPassNumber(String pass){
        this.passNumber = pass;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Pass Numberを返却します。</p>
     * @return フォーマットの実施回数
     */
     public String getPassNumber(){
        return this.passNumber;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Data Patternを設定します。</p>
     * @param String クイックフォーマット時のデータ
     */
    public void setDataPattern(String datapattern){
        dataPattern = datapattern;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：Data Patternを返却します。</p>
     * @return String クイックフォーマット時のデータ
     */
    public String getDataPattern(){
        return dataPattern;
    }

    /**
     * setLTotalLBA
     *
     * @param  t totalBlockSize
     */
    public void setLTotalLBA(long t){
        this.lTotalLBA = t;
    }


    /**
     * getLTotalBlock
     *
     * @return long totalBlockSize
     */
    public long getLTotalLBA(){
        return this.lTotalLBA;
    }

    /**
     * ドライブタイプ/回転数構築文字列設定する。
     */
    public void setstrDriveTypeRPM(String strDriveTypeRPM){
        this.strDriveTypeRPM = strDriveTypeRPM;
    }
    /**
     * ドライブタイプ/回転数構築文字列を返却する。
     */
    public String getstrDriveTypeRPM(){
        return this.strDriveTypeRPM;
    }

    /**
     * プールタイプを返却する。
     */
    public boolean isBPoolType(){
        return this.bPoolType;
    }

    /**
     * プールタイプを設定する。
     */
    public void setBPoolType(boolean b){
        this.bPoolType = b;
    }

    /**
     * Pool By TSMかどうか返却する。
     */
    public boolean isBPbTSM(){
        return this.bPbTSM;
    }

    /**
     * Pool By TSMである/ないを設定する。
     */
    public void setBPbTSM(boolean b){
        this.bPbTSM = b;
    }

    /**
     * HRTかどうか返却する。
     */
    public boolean isBHrt(){
        return this.bHrt;
    }

    /**
     * HRTである/ないを設定する。
     */
    public void setBHrt(boolean b){
        this.bHrt = b;
    }

    /**
     * TIERかどうか返却する。
     */
    public boolean isBTier(){
        return this.bTier;
    }

    /**
     * TIERである/ないを設定する。
     */
    public void setBTier(boolean b){
        this.bTier = b;
    }

    /**
     * LDEV名を返却する。
     */
    public String getStrLdevName(){
        return this.strLdevName;
    }

    /**
     * LDEV名を設定する。
     */
    public void setStrLdevName(String strLdevName){
        this.strLdevName = strLdevName;
    }

    /**
     * TIERレベルを返却する。
     */
    public short getSTierLevel(){
        // Returns -1 whenever bV02_1 is false. The constructor sets it true, so in practice the
        // stored level (-1 until set) is returned.
        short rtn = -1;
        if(bV02_1) {
            rtn = this.sTierLevel;
        }
        return rtn;
    }

    /**
     * TIERレベルを設定する。
     */
    public void setSTierLevel(short sTierLevel){
        this.sTierLevel = sTierLevel;
    }

    /**
     * スワップ属性（New Page Assignment Tier）値を返却する。
     */
    public short getSNewPageAssgin(){
        // Gated by bV03_1 like getSRelPriority. Both return -1 when the flag is false and the
        // stored value otherwise.
        short rtn = -1;
        if(bV03_1) {
            rtn = this.sNewPageAssginment;
        }
        return rtn;
    }

    /**
     * スワップ属性（New Page Assignment Tier）値を設定する。
     */
    public void setSNewPageAssgin(short sNewPageAssginment){
        this.sNewPageAssginment = sNewPageAssginment;
    }

    /**
     * 再配置優先度（Relocation Priority）値を返却する。
     */
    public short getSRelPriority(){
        short rtn = -1;
        if(bV03_1) {
            rtn = this.sRelPriority;
        }
        return rtn;
    }

    /**
     * 再配置優先度（Relocation Priority）値を設定する。
     */
    public void setSRelPriority(short sRelPriority){
        this.sRelPriority = sRelPriority;
    }

    /**
     * ÓXV対応判定を返却する。
     */
    public boolean getV05(){
        return this.bV05;
    }

    /**
     * TIERポリシー名を返却する。
     */
    public String getStrTierPolicy(){
        return this.policyName;
    }

    /**
     * TIERポリシー名を設定する。
     */
    public void setStrTierPolicy(String policyName){
        this.policyName = policyName;
    }

    /**
     * [LunMicro]LDEVフォーマットにて、自動修正を行う・行わないを設定する。
     * @param verifyLDEVsAutoCorrect - 自動修正を行う場合はtrue
     */
    public void setVerifyLDEVsAutoCorrect(boolean verifyLDEVsAutoCorrect) {
      this.verifyLDEVsAutoCorrect = verifyLDEVsAutoCorrect;
    }

    /**
     *ÓXV判定を返却する。
     */
    public boolean getR800V02(){
        return this.bR800V02;
    }

    public boolean getR800V03_1(){
        return this.bR800V03_1;
    }

    public boolean getHM800V02(){
        return this.bHM800V02;
    }

    public boolean getSVOS7()
    {
        return this.bSVOS7;
    }

    /**
     * FA属性を返却する。
     * ボリュームタイプが3かつエミュレーションタイプが6588A以外の場合のみ設定値を返却し、それ以外は0を返却する。
     */
    public int getIFaAttri(){
        // For example, volume type 3 with emulation other than 32922 returns the stored value (1
        // or 2 after setRelationData). Volume type 3 with 6588A, or any other volume type, returns
        // 0.
        int rtn = SJctrLDEVDetail.ATTRI_DRD_DP;
        if(this.getByVolumeType() == 3
                && this.getIEmulationType() != SJctrLDEVDetail.EMUTYPE_6588A) {
            rtn = this.iFaAttri;
        }

        return rtn;
    }

    /**
     * FA属性を設定する
     */
    public void setIFaAttri(int iFaAttri){
        this.iFaAttri = iFaAttri;
    }


    /**
     * [LunMicro]VerifyLDEVs選択時の自動修正を行う・行わないを返却する。
     * @return VerifyLDEVs選択時の自動修正を行う
     */
    public boolean getVerifyLDEVsAutoCorrect() {
        return this.verifyLDEVsAutoCorrect;
    }

    /**
     * [LunMicro]自動修正後のエラー数（率）の設定を行う。
     */
    public void setVerifyLDEVsNumberOfErrors(String verifyLDEVsNumberOfErrors) {
        this.verifyLDEVsNumberOfErrors = verifyLDEVsNumberOfErrors;
    }

    /**
     * [LunMicro]自動修正後のエラー数（率）を返却する。
     * @return verifyLDEVsNumberOfErrors - 自動修正の元（VerifyLDEVs）のエラー数（率）
     */
    public String getVerifyLDEVsNumberOfErrors() {
        return this.verifyLDEVsNumberOfErrors;
    }

    /**
     *ÓXV判定(DRD UnGrouped判定)を返却する。
     */
    public boolean getHV01_1(){
        return this.bHV01_1;
    }

    /**
     * 割り当て可能なパリティグループId設定する。
     *
     * @param byAluID
     *          割り当て可能なパリティグループId
     */
    public void setByAluID(byte[] byAluID){
        this.byAluID = byAluID;
    }
    /**
     * 割り当て可能なパリティグループIdを返却する。
     * @return byAluID
     */
    public byte[] getByAluID(){
        return this.byAluID;
    }

    /**
     * 割り当て済みのSlu用ParityGroupId設定する。
     *
     * @param bySluID
     *          割り当て済みのSlu用ParityGroupId
     */
    public void setBySluID(byte[] bySluID){
        this.bySluID = bySluID;
    }
    /**
     * 割り当て済みのSlu用ParityGroupIdを返却する。
     * @return bySluID
     */
    public byte[] getBySluID(){
        return this.bySluID;
    }

    /**
     * 割り当て済みのSlu用ParityGroupIdの対向設定する。
     *
     * @param bySlu2ndID
     *          割り当て済みのSlu用ParityGroupIdの対向
     */
    public void setBySlu2ndID(byte[] bySlu2ndID){
        this.bySlu2ndID = bySlu2ndID;
    }
    /**
     * 割り当て済みのSlu用ParityGroupIdの対向を返却する。
     * @return bySlu2ndID
     */
    public byte[] getBySlu2ndID(){
        return this.bySlu2ndID;
    }
    
    public boolean isDPSluVol(){
    	boolean rtn = false;
    	
    	// A DP SLU volume needs both volume type 3 and the base class's SLU flag. Either alone
    	// gives false.
    	if(this.getByVolumeType() == 3 && this.getBSlu()){
    		rtn = true;
    	}
    	
    	return rtn;
    }

    /**
     * ＤＰ構成ボリューム関連情報
     * @param expg SJmoExdVolumeInfoFb4Pg
     */
    public final void setExdVolInfFb4Pg(SJmoExdVolumeInfoFb4Pg expg){
        this.exdVolInfFb4Pg = expg;
    }

    /**
     * ＤＰ構成ボリューム関連情報を返却する。
     * @return SJmoExdVolumeInfoFb4Pg
     */
    public final SJmoExdVolumeInfoFb4Pg getExdVolInfFb4Pg(){
        return this.exdVolInfFb4Pg;
    }

    /**
     * 帰属するプール詳細情報
     * @param dmPooldetail SJctrPoolDetail
     */
    public final void setDmPoolDetail(SJctrPoolDetail dmPooldetail){
        this.dmPoolDetail = dmPooldetail;
    }

    /**
     * 帰属するプール詳細情報を返却する。
     * @return SJctrPoolDetail
     */
    public final SJctrPoolDetail getDmPoolDetail(){
        return this.dmPoolDetail;
    }

    /**
     * 帰属するＳＬＵ
     * @param dmPoolvol SJctrLDEVDetail
     */
    public final void setDmPoolVol(SJctrLDEVDetail dmPoolvol){
        // Before storing the SLU, records it as the connected LDEV via setCnctLDEVIndex and sets
        // the DM flag. setDmPoolVolEx skips both steps.
        this.setCnctLDEVIndex(dmPoolvol);
        this.setBDM(true);
        this.dmPoolVol = dmPoolvol;
    }

    /**
     * 帰属するＳＬＵ
     * @param dmPoolvol SJctrLDEVDetail
     */
    public final void setDmPoolVolEx(SJctrLDEVDetail dmPoolvol){
        this.dmPoolVol = dmPoolvol;
    }
    /**
     * 帰属するＳＬＵを返却する。
     * @return SJctrLDEVDetail
     */
    public final SJctrLDEVDetail getDmPoolVol(){
        return this.dmPoolVol;
    }
    
    

    public void setSDataSaving(short sDataSaving) {
        this.sDataSaving = sDataSaving;
    }

    public short getSDataSaving() {
        return sDataSaving;
    }
    public void setSDataSavingMode(short sDataSavingMode) {
        this.sDataSavingMode = sDataSavingMode;
    }

    public short getSDataSavingMode() {
        return sDataSavingMode;
    }

    public void setIDataSavingStatus(int sDataSaving) {
        this.iDataSavingStatus = sDataSaving;
    }

    public int getIDataSavingStatus() {
        return iDataSavingStatus;
    }

    public void setIDataSavingStatusProgress(int iDataSavingStatusProgress) {
        this.iDataSavingStatusProgress = iDataSavingStatusProgress;
    }

    public int getIDataSavingStatusProgress() {
        return iDataSavingStatusProgress;
    }

    public void setIDeduplicationData(int iDeduplicationData) {
        this.iDeduplicationData = iDeduplicationData;
    }

    public int getIDeduplicationData() {
        return iDeduplicationData;
    }

    /**<p>非同期削除対象か判定する。<br>
             ボリュームタイプ3 && (DataSavingあり || DataSavingStatusあり) && 使用容量あり && DataSavingStatusが5以外</p>
     * @return 非同期削除対象か
     */
    public boolean chkAshyncTargetDelLdev_DRD() {
        // For example, volume type 3, sDataSaving 1, status 0 and 10 used pages gives true. With
        // status 5, or with used pages 0 or the default -1, it gives false. The -1 defaults of
        // sDataSaving and the status count as nonzero.
        boolean rtn = false;

        if(this.getByVolumeType() == 3){
            
            if((this.getSDataSaving() != 0)
                || (this.getIDataSavingStatus() != 0)){
                //[使用容量あり]
                if(this.getLUsedpage() > 0){
                    if(this.getIDataSavingStatus() != 5){
                        rtn = true;
                    }
                }
            }
            
        }
        return rtn;
    }
    
    /**<p>DRDの非同期削除対象か判定する。<br>
    *      </p>
    * @param iAttri
    * @return DRDの非同期削除対象か
    */
   public boolean isDRD_Attri(int iAttri){
       boolean rtn = false;
       
       // ATTRI_DRD_DP matches only volumes that are not DP SLU volumes, and ATTRI_DRD_SLU matches
       // only DP SLU volumes. Any other iAttri, including 2, gives false.
       if(this.chkAshyncTargetDelLdev_DRD()){
           if(iAttri ==SJctrLDEVDetail.ATTRI_DRD_DP && !this.isDPSluVol()){
               rtn = true;
           }else if(iAttri ==SJctrLDEVDetail.ATTRI_DRD_SLU && this.isDPSluVol()){
               rtn = true;
           }
       }
       return rtn;
   }

   public long getLUsedpage() {
       return lUsedpage;
   }

   public void setLUsedpage(long usedpage) {
       this.lUsedpage = usedpage;
   }
}
