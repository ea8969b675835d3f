package lanvivan.sn2.controller.wizard.arraygroup.com;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;

public class SJctrParityGroupUtility {
    public static final int INTERNAL_ERROR_CODE = 207009;

    /** The function ID(= 213) for {@link SJcMessage#strMessageFuncId} */
    public static final int FUNC_ID_PG = 0xD5;
    /** The module ID(= 22) for {@link SJcMessage#strMessageModuleId} */
    public static final int MODURE_ID_CONTROLLER = 0x16;

    /** The message ID ( 205097 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205097 Value of HDD's data set numbers has not been set.
     */
    public static final int ERR_INPUTINVALID_CPG = 205097;

    /** The message ID ( 206170 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206170 Not assigned remaining PG(Parity Group) numbers.
     */
    public static final int ERR_INSUFFICIENT_PGID_CPG = 206170;

    /** The message ID ( 206171 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206171 Not assigned remaining HDD.
     */
    public static final int ERR_INSUFFICIENT_PDEV_CPG = 206171;

    /** The message ID ( 206172 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206172 There are HDD with different RAID Level on the selected HDD list.
     */
    public static final int ERR_MIXTURE_RAIDLEVEL_CPG = 206172;

    /** The message ID ( 206173 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206173 There are HDD with different values of HDD type on the selected HDD list.
     */
    public static final int ERR_MIXTURE_DRIVETYPE_CPG = 206173;

    /** The message ID ( 206174 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206174 There are HDD with different values of Encryption on the selected HDD list.
     */
    public static final int ERR_MIXTURE_ENCRYPTION_CPG = 206174;

    public static final int ERR_MIXTURE_VIRTUALIZATIONMODE_CPG = 206286;


    /** The message ID ( 206175 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206175 There are HDD with different values of CopyBack Mode on the selected HDD list.
     */
    public static final int ERR_MIXTURE_COPYBACKMODE_CPG = 206175;

    /** The message ID ( 206345 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206345 There are HDD with different values of CLPR numbers on the selected HDD list.
     */
    public static final int ERR_MIXTURE_CLPR_CPG = 206345;

    /** The message ID ( 205098 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205098 It exceeds the maximum value of the number of HDD to be added.
     */
    public static final int ERR_INVALID_NUMBER_OF_PGS_CPG = 205098;

    /**
     * The message ID ( 205100 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205100 Invalid RAID level.
     */
    public static final int ERR_INVALID_RAIDLEVEL_CPG = 205100;
    /**
     * The message ID ( 206195 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206195 Please select two or more HDD.
     */
    public static final int ERR_SEL_ROW = 206195;
    /** The message ID ( 209022 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 209022 The HDDs selected results in the concatenation of PGs. Are you sure you want to continue?
     */
    public static final int CONFIRM_CONTINUE_CONCATENATION = 209022;

    /**
     * The message ID ( 205099 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205099 Value of HDD's data set numbers has not been set.
     */
    public static final int ERR_INPUTINVALID_CHANGESETTING = 205099;

    /**
     * The message ID ( 206176 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206176 Not assigned remaining PG(Parity Group) numbers.
     */
    public static final int ERR_INSUFFICIENT_PGID_CHANGESETTING = 206176;

    /**
     * The message ID ( 205210 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205210 Virtual Storage Machine cannot be set when changing Encryption option from Enable to Disable.
     */
    public static final int ERR_ENC_VIRTMODE_ENABLE_CS = 205210;
    /**
     * The message ID ( 206177 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206177 As Asynchronous Hot-Hot with RAID6 is supported after 'Make hard error by using drive'
     * is executed to the HDD constructing the target PG, it cannot continue the processing.
     */
    public static final int ERR_HDD_STATUS_ASD = 206177;

    /**
     * The message ID ( 206178 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206178  Cannot continue the processing as the HDD constructing the target PG has been restored in Asynchronous Hot-Hot with RAID6.
     */
    public static final int ERR_OVER_MAX_NUM_ASD = 206178;

    /** The message ID ( 206193 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206193 As HDD type is discrete in PG including HDD set with other than SBS (SSD, FMD) kinds of HDD, it cannot continue the processing.
     */
    public static final int ERR_DRIVE_KIND_ASD = 206193;

    /** The message ID ( 206194 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206194 Unsupport Drive type
     */
    public static final int ERR_UNSUPPORTED_MODEL = 206194;


    /**
     * The message ID ( 205130 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205130 CBM feature has been Enabled in External RAID.
     */
    public static final int ERR_EXTERNAL_CBM = 205130;
    /**
     * The message ID ( 206182 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206182 This PG cannot be deleted as it is set as 'Authority' in System Resource Group(SYSRSG).
     */
    public static final int ERR_AUTHORITY_DPG = 206182;
    /**
     * The message ID ( 206183 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206183 This PG cannot be deleted as it is set as 'LanPass' in System Resource Group(SYSRSG).
     */
    public static final int ERR_LANPASS_DPG = 206183;
    /**
     * The message ID ( 206184 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206184 This PG cannot be deleted as it is set as the PG that forms the PoolVol.
     */
    public static final int ERR_POOLVOL_DPG = 206184;
    /**
     * The message ID ( 206185 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206185 This PG cannot be deleted as it is set as 'Journal' which is one of the operations using PG.
     */
    public static final int ERR_JOURNAL_DPG = 206185;
    /**
     * The message ID ( 206186 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206186 This PG cannot be deleted as it is set as 'QuoromDisk' in System Resource Group(SYSRSG).
     */
    public static final int ERR_QUORUMDISK_DPG = 206186;
    /**
     * The message ID ( 206187 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206187 PG delete processing cannot be executed as pSID has been set relative to the PG.
     */
    public static final int ERR_LDEVSECURITY_DPG = 206187;
    /**
     * The message ID ( 206188 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206188 This operation cannot be executed as Remote command device has been set to the target PG.
     */
    public static final int ERR_REMOTECOMMANDDEVICE_DPG = 206188;
    /**
     * The message ID ( 206189 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206189 PG delete processing cannot be executed as an external volume has been set to the PG in the internal volume.
     */
    public static final int ERR_EXTERNALVOL_DPG = 206189;
    /**
     * The message ID ( 206190 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206190 This PG cannot be deleted as it is set with 'ODM' related information to the internal volume.
     */
    public static final int ERR_ODM_DPG = 206190;
    /**
     * The message ID ( 206191 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 206191 LDEV in Parity Group includes the LDEV with 'Authority' in the resource group (SYSRSG).
     */
    public static final int ERR_LDEVAUTHORITY_DPG = 206191;

    /**
     * The message ID ( 205131 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205131 External RAID feature has been Enabled in CBM.
     */
    public static final int ERR_EXTERNAL_DPG = 205131;

    /** The message ID ( 205155 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205155 The specified PG does not exist.
     */
    public static final int ERR_NOT_EXIST_PG = 205155;

    /**
     * The message ID ( 205178 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205178  It cannot create LDEV as 'Authority' setting still remains on the Resource Group (SYSRSG).
     * Set DBTL port again and reexecute this operation.
     */
    public static final int ERROR_SYSRSG_LDEVPG = 205178;

    /**
     * The message ID ( 205247 ) for {@link SJcMessage#strMessageId} <BR>
     * The detail code : 205247 Cannot set HDD as the HDD setting as ‘LANpass’ or ‘Authority’ function is unable to be
     * processed on System Resource Group (SYSRSG).
     */
    public static final int ERR_AUTHORITY_CREATE_PG = 205247;

    public static final int RMI_VALUE_ENC_ENABLED = 1;

    public static final int RMI_VALUE_ENC_DISABLED = 0;

    /**
     * These two are not final, so any code can reassign them.
     */
    public static int RMI_VALUE_COPYBACK_ENABLED = 1;

    public static int RMI_VALUE_COPYBACK_DISABLED = 2;

    public static final int WAR_POOL_USED = 205197;

    public static final int WAR_VIRTMODE_MIXED_IN_POOL = 206349;

    /** Virtualization mode not selected (circumstance before user selection) */
    public static final int VM_NOT_SEL = -1;
    /** Virtualization feature to be used (Enable) */
    public static final int VM_VALUE_ENABLED = 1;
    /** Virtualization function not used (disable, default) */
    public static final int VM_VALUE_DISABLED = 2;



    public static final String COM_VIRTUALIZATION = "COM_VIRTUALIZATION";

    public static final String COM_VIRTUALIZATION_CHECKBOX = "COM_VIRTUALIZATION_CHECKBOX";

    public static final String COM_ENABLE = "COM_ENABLE";

    public static final String COM_DISABLE = "COM_DISABLE";

    // HDD status: Normal
    public static final int RMI_VALUE_HDD_STATUS_NORMAL = 0x00;

    // 625 : "OPEN-V"
    public static final int EMULATION_TYPE_OPEN_V = 625;

    @SuppressWarnings("serial")
    public enum RaidLevel {

        /**
         * Columns: RMI code, display label, data drive count, drives per PG, concatenation
         * support, Jp support flag, En support flag. For example 5(7D+1P) uses 7 data drives out
         * of 8 and has concatenation value 2.
         */
        R1_2D2D(8194, "1(2D+2D)", 2, 4, SUPPORT_CONCATENATE_1, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R5_2D1P(8201, "5(2D+1P)", 2, 3, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R5_3D1P(8197, "5(3D+1P)", 3, 4, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R5_4D1P(8202, "5(4D+1P)", 4, 5, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R5_5D1P(8203, "5(5D+1P)", 5, 6, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R5_6D1P(8196, "5(6D+1P)", 6, 7, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R5_7D1P(8198, "5(7D+1P)", 7, 8, SUPPORT_CONCATENATE_2, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R5_8D1P(8204, "5(8D+1P)", 8, 9, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R6_4D2P(8205, "6(4D+2P)", 4, 6, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R6_6D2P(8199, "6(6D+2P)", 6, 8, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R6_8D2P(8206, "6(8D+2P)", 8, 10, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R6_10D2P(8207, "6(10D+2P)", 10, 12, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
        R6_12D2P(8208, "6(12D+2P)", 12, 14, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
        R6_14D2P(8200, "6(14D+2P)", 14, 16, SUPPORT_CONCATENATE_0, RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE);

        private int rmiValue;
        private String displayName;
        private int dataDriveNumber;
        private int requiredPdevNumber;
        private int supportConcatenate;
        private boolean isSupportedHMHitachiJp;
        private boolean isSupportedHMHitachiEn;

        private RaidLevel(int rmiValue, String displayName, int dataDriveNumber, int requiredPdevNumber,
                int supportConcatenate, boolean isSupportedHMHitachiJp, boolean isSupportedHMHitachiEn) {
            this.rmiValue = rmiValue;
            this.displayName = displayName;
            this.dataDriveNumber = dataDriveNumber;
            this.requiredPdevNumber = requiredPdevNumber;
            this.supportConcatenate = supportConcatenate;
            this.isSupportedHMHitachiJp = isSupportedHMHitachiJp;
            this.isSupportedHMHitachiEn = isSupportedHMHitachiEn;
        }
        public int getRmiValue() {
            return this.rmiValue;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public int getDataDriveNumber() {
            return this.dataDriveNumber;
        }

        public int getRequiredPdevNumber() {
            return this.requiredPdevNumber;
        }

        public int getSupportConcatenate() {
            return this.supportConcatenate;
        }

        /**
         * Returns null for a value that matches no level, so callers must handle an unknown RAID
         * code.
         */
        public static RaidLevel findByRmiValue(int rmiValue) {
            for (RaidLevel lv : RaidLevel.values()) {
                if (lv.rmiValue == rmiValue) {
                    return lv;
                }
            }
            return null;
        }

        /**
         * Option 1066 is read only for vendor "HIE"; when it is enabled, or for any other vendor,
         * the Jp flag decides. The En flag applies only to HIE with the option off.
         */
        public boolean isSupported(SJctrWizardDataController dc) {
            String venderID = SJcProductUty.getVenderID();
            // getSupportedRaidLevelOption throws when dc is null or the system option cache is
            // empty, so a vendor check failing with a null dc is the only path that avoids it.
            if ("HIE".equals(venderID) && !SJctrParityGroupUtility.getSupportedRaidLevelOption(dc)) {
                return this.isSupportedHMHitachiEn;
            }

            return this.isSupportedHMHitachiJp;
        }

    }


    /**
     * These mirror the RaidLevel RMI codes; a change must be made in both places to keep them in
     * step.
     */
    public static final int INT_1_2D2D = 8194;
    public static final int INT_5_2D1P = 8201;
    public static final int INT_5_3D1P = 8197;
    public static final int INT_5_4D1P = 8202;
    public static final int INT_5_5D1P = 8203;
    public static final int INT_5_6D1P = 8196;
    public static final int INT_5_7D1P = 8198;
    public static final int INT_5_8D1P = 8204;
    public static final int INT_6_4D2P = 8205;
    public static final int INT_6_6D2P = 8199;
    public static final int INT_6_8D2P = 8206;
    public static final int INT_6_10D2P = 8207;
    public static final int INT_6_12D2P = 8208;
    public static final int INT_6_14D2P = 8200;

    public static final int DATA_DRIVE_NUM_2 = 2;
    public static final int DATA_DRIVE_NUM_3 = 3;
    public static final int DATA_DRIVE_NUM_4 = 4;
    public static final int DATA_DRIVE_NUM_5 = 5;
    public static final int DATA_DRIVE_NUM_6 = 6;
    public static final int DATA_DRIVE_NUM_7 = 7;
    public static final int DATA_DRIVE_NUM_8 = 8;
    public static final int DATA_DRIVE_NUM_10 = 10;
    public static final int DATA_DRIVE_NUM_12 = 12;
    public static final int DATA_DRIVE_NUM_14 = 14;

    public static final int REQUIRED_PDEV_NUM_3 = 3;
    public static final int REQUIRED_PDEV_NUM_4 = 4;
    public static final int REQUIRED_PDEV_NUM_5 = 5;
    public static final int REQUIRED_PDEV_NUM_6 = 6;
    public static final int REQUIRED_PDEV_NUM_7 = 7;
    public static final int REQUIRED_PDEV_NUM_8 = 8;
    public static final int REQUIRED_PDEV_NUM_9 = 9;
    public static final int REQUIRED_PDEV_NUM_10 = 10;
    public static final int REQUIRED_PDEV_NUM_12 = 12;
    public static final int REQUIRED_PDEV_NUM_14 = 14;
    public static final int REQUIRED_PDEV_NUM_16 = 16;

    public static final int SUPPORT_CONCATENATE_0 = 0;
    public static final int SUPPORT_CONCATENATE_1 = 1;
    public static final int SUPPORT_CONCATENATE_2 = 2;

    public static final boolean RAID_SUPPORT_TRUE = true;
    public static final boolean RAID_SUPPORT_FALSE = false;

    public static class ScatteredPgInfo implements Serializable {
        private static final long serialVersionUID = -9155515395510818221L;
        private SJmoPgScatteredInfo scatteredInfo;
        private List<PgPdevInfo> pgs = new ArrayList<PgPdevInfo>();
        private SJmoClprInfo clpr;

        public SJmoPgScatteredInfo getScatteredInfo() {
            return this.scatteredInfo;
        }
        public List<PgPdevInfo> getPgPdevs() {
            return pgs;
        }
        public boolean isConcatenatedPg() {
            return this.scatteredInfo != null;
        }
        /**
         * Throws when no PG has been added; every instance built by createScatteredPgInfo has at
         * least one.
         */
        public PgPdevInfo getRepresentativePg() {
            return pgs.get(0);
        }
        public SJmoClprInfo getClpr() {
            return clpr;
        }
    }

    public static class PgPdevInfo implements Serializable {
        private static final long serialVersionUID = 303671556253698584L;
        private SJmoPgDetail pg;
        private SJmoPgEncryptionInfo enc;
        private List<SJmoPdevDetail> pdevs = new ArrayList<SJmoPdevDetail>();

        public SJmoPgDetail getPg() {
            return this.pg;
        }
        public SJmoPgEncryptionInfo getEnc() {
            return this.enc;
        }
        public List<SJmoPdevDetail> getPdevs() {
            return this.pdevs;
        }
    }

    /**
     * リソース使用量(PDEV)の取得種別(SJmoRscMgr#getRscUtil の種別 11)。キャッシュキーにも使う。
     */
    public static class GetRscUtilPdev
            implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF, lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF {
        public static final int RSC_UTIL_KIND = 11;
        public int getgetRscUtilKind() {
            return RSC_UTIL_KIND;
        }
        public boolean isCached() {
            return false;
        }
        public boolean isTunnel() {
            return false;
        }
    }

    /**
     * リソース使用量(内部パリティグループ ID)の取得種別(SJmoRscMgr#getRscUtil の種別 10)。キャッシュキーにも使う。
     */
    public static class GetRscUtilInnerPg
            implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF, lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF {
        public static final int RSC_UTIL_KIND = 10;
        public int getgetRscUtilKind() {
            return RSC_UTIL_KIND;
        }
        public boolean isCached() {
            return false;
        }
        public boolean isTunnel() {
            return false;
        }
    }

    public static class CandidatePgInfo {
        private List<SJmoPgScatteredInfo> scattered = new ArrayList<SJmoPgScatteredInfo>();
        private List<SJmoPgDetail> pgs = new ArrayList<SJmoPgDetail>();
        private List<SJmoPgEncryptionInfo> pgEncryptions = new ArrayList<SJmoPgEncryptionInfo>();
        private List<List<SJmoPdevDetail>> pdevs = new ArrayList<List<SJmoPdevDetail>>();
        public List<SJmoPgScatteredInfo> getScattered() {
            return scattered;
        }
        public List<SJmoPgDetail> getPgs() {
            return pgs;
        }
        public List<SJmoPgEncryptionInfo> getPgEncs() {
            return pgEncryptions;
        }
        public List<List<SJmoPdevDetail>> getPdevs() {
            return pdevs;
        }
    }

    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DBS = 2;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DBL = 1;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DB60 = 7;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DBF = 4;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DBF2_A = 8;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DBF2_B = 9;
    public static final int RMI_VALUE_DRIVE_BOX_TYPE_DB60S = 12;
    /**
     * Insertion order is kept for display. DBF2_A and DBF2_B both show as "DBF2".
     */
    public static final Map<Integer, String> RMI_VALUE_DRIVE_BOX_TYPE = new LinkedHashMap<Integer, String>();
    static{
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DBS,"DBS(2.5 inch)");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DBL,"DBL(3.5 inch)");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DB60,"DB60(3.5 inch)");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DBF,"DBF");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DBF2_A,"DBF2");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DBF2_B,"DBF2");
        RMI_VALUE_DRIVE_BOX_TYPE.put(RMI_VALUE_DRIVE_BOX_TYPE_DB60S,"DB60S(3.5 inch)");

    }

    public static class DriveBoxPdev {
        private SJmoDriveBoxInfo driveBox;
        private List<SJmoPdevDetail> pdevs = new ArrayList<SJmoPdevDetail>();
        public SJmoDriveBoxInfo getDriveBox() {
            return this.driveBox;
        }
        public void setDriveBox(SJmoDriveBoxInfo driveBox) {
            this.driveBox = driveBox;

        }
        public List<SJmoPdevDetail> getPdevs() {
            return this.pdevs;
        }


    }
//////////////////////////////////////////////////////////////////////////////
    // Utility static method
    //////////////////////////////////////////////////////////////////////////////
    public static SJcException createPgException(final int errorCode) {
        SJctrError error = createPgError(errorCode);
        SJcException exception = error.createException();
        throw exception;
    }

    public static SJctrError createPgError(final int errorCode) {
        SJctrError error = new SJctrError(FUNC_ID_PG, MODURE_ID_CONTROLLER, errorCode);
        return error;
    }

    public static SJctrError createPgInternalError() {
        return createPgError(INTERNAL_ERROR_CODE);
    }

    /**
     * Always throws the internal error (code 207009); the return is never reached.
     */
    public static SJcException createPgInternalException() {
        SJcException exp =  SJctrParityGroupUtility.createPgException(INTERNAL_ERROR_CODE);
        throw exp;
    }

    /**
     * A null or non-numeric value gives defaultValue, since parseInt throws NumberFormatException
     * for both.
     */
    public static int toInt(final String value, final int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String join(final String delimiter, final List<?> args) {
        return SJctrParityGroupUtility.join(delimiter, args.toArray(new Object[args.size()]));
    }

    /**
     * Null elements come out as "null". For example join(",", 1, 2) gives "1,2", and no arguments
     * give "".
     */
    public static String join(final String delimiter, final Object ... args) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (Object arg : args) {
            if (!isFirst) {
                builder.append(delimiter);
            }
            builder.append(arg);
            isFirst = false;
        }
        return builder.toString();
    }


    @SuppressWarnings("unchecked")
    public static <V> List<V> getModifiableCache(SJctrWizardDataController dc, String key) {
        List<V> list = (List<V>) dc.getCache(key);
        if (list == null) {
            return new ArrayList<V>();
        } else {
            return new ArrayList<V>(list);
        }
    }

    /**
     * <p>キャッシュに格納された {@link List} インスタンスを返します。
     * キャッシュにリストが無かった場合は空のリストを返します。
     * </p>
     *
     * @param dc コントローラー
     * @param key 取得するリストに対応するクラス
     *
     * @return キャッシュのリスト
     * */
    @SuppressWarnings("unchecked")
    public static <V, K extends SJmoGetKind_IF> List<V> getCache(SJctrWizardDataController dc, Class<K> key) {

        List<V> list = (List<V>) dc.getCache(key);

        // The empty list returned for a missing entry cannot be modified.
        return (list != null) ? list : Collections.<V> emptyList();
    }

    public static SJmoPgDetail findPg(final List<SJmoPgDetail> pgs, final int pgIndex) {
        for (SJmoPgDetail pg : pgs) {
            if (pg.getIndex() == pgIndex) {
                return pg;
            }
        }

        return null;
    }

    /**
     * Builds a throwaway key so that FB4 and PG are combined into an index the same way
     * SJmoPgDetail does.
     */
    public static SJmoPgDetail findPg(final List<SJmoPgDetail> pgs, final int fb4, final int pg) {
        SJmoPgDetail key = new SJmoPgDetail();
        key.setFB4(fb4);
        key.setPG(pg);
        return findPg(pgs, key.getIndex());
    }

    /**
     * Builds one entry per logical PG, keyed by the index of its representative (the first PG of a
     * concatenation). Member PGs appear only inside that entry, never as their own keys. The
     * TreeMap orders entries by index.
     */
    public static Map<Integer, ScatteredPgInfo> createScatteredPgInfo(
            final CandidatePgInfo info, final List<SJmoClprInfo> clprs) {
        Map<Integer, ScatteredPgInfo> ret = new TreeMap<Integer, ScatteredPgInfo>();

        Set<Integer> scanned = new HashSet<Integer>();

        for (SJmoPgScatteredInfo elem : info.getScattered()) {
            ArrayList<SJmoPgIndex> child = elem.getAlPgIndex();

            ScatteredPgInfo current = null;
            for (int i = 0; i < child.size(); i++) {
                SJmoPgIndex pgIndex = child.get(i);
                // Returns null when the index is not in info.getPgs(); the representative branch
                // then fails on getPg(), so every scattered member must also be a candidate PG.
                PgPdevInfo pgPdevInfo = createPgPdevInfo(info, pgIndex);

                // A concatenation's CLPR is taken from its first PG only.
                if (i == 0) { // representative
                    current = new ScatteredPgInfo();
                    current.scatteredInfo = elem;
                    current.clpr = SJctrParityGroupUtility.findClpr(clprs, pgPdevInfo.getPg().getCLPR());
                    current.pgs.add(pgPdevInfo);

                    ret.put(pgIndex.getIndex(), current);
                } else { // child pg
                    current.pgs.add(pgPdevInfo);
                }

                scanned.add(pgIndex.getIndex());
            }
        }

        // PGs already placed through a concatenation are skipped, so only stand-alone PGs become
        // single-member entries.
        for (SJmoPgDetail pg : info.getPgs()) {
            int index = pg.getIndex();
            if (scanned.contains(index)) { // ignore if it has already been scanned.
                continue;
            }

            ScatteredPgInfo scatteredPgInfo = new ScatteredPgInfo();
            scatteredPgInfo.clpr = SJctrParityGroupUtility.findClpr(clprs, pg.getCLPR());
            scatteredPgInfo.pgs.add(SJctrParityGroupUtility.createPgPdevInfo(info, pg));
            ret.put(index, scatteredPgInfo);
            scanned.add(index);
        }

        return ret;
    }

    /**
     * Collects up to `number` free {fb4, pgid} pairs, scanning fb4 then pgid in ascending order.
     * Each fb4 restarts at initPgid rather than 0, so IDs below initPgid are skipped for every
     * fb4. Fewer than `number` pairs are returned when the range runs out.
     */
    public static List<int[]> findUnusedPg(
            final int number, final int initFb4, final int initPgid, final int maxFb4, final int maxPgid,
            final List<SJmoPgDetail> exceptions, final SJmoRscUtilInnerPg pgUty, final Set<Integer> selectedIds) {

        List<int[]> ret = new ArrayList<int[]>();

        Set<Integer> pgUsedIndexs = new HashSet<Integer>();

        SJmoPgDetail initPg = new SJmoPgDetail();
        initPg.setFB4(initFb4);
        initPg.setPG(initPgid);
        int initialPgIndex = initPg.getIndex();

        for (SJmoPgDetail pg : exceptions) {
            int index = pg.getIndex();
            // Exceptions below the start index cannot fall in the scanned range, so they are not
            // tracked.
            if (initialPgIndex <= index) { // exclude PG that starts before initialPgIndex
                pgUsedIndexs.add(index);
            }
        }
        for (int fb4 = initFb4; fb4 <= maxFb4; fb4++) {
            for (int pgid = initPgid; pgid <= maxPgid; pgid++) {
                // Checked before each candidate, so a number of 0 or less returns an empty list at
                // once.
                if (number <= ret.size()) {
                    return ret;
                }

                SJmoPgDetail pg = new SJmoPgDetail();
                pg.setFB4(fb4);
                pg.setPG(pgid);
                int index = pg.getIndex();

                if (!pgUsedIndexs.contains(index)) {
                    // An ID qualifies when chkPgID returns 0 or it is among selectedIds, which
                    // lets the IDs already chosen be offered again.
                    if (0 == pgUty.chkPgID(fb4, pgid) ||
                            (selectedIds != null && selectedIds.contains(index))) {
                        ret.add(new int[] { fb4, pgid });
                        pgUsedIndexs.add(index);
                    }
                }
            }
        }

        return ret;
    }

    public static SJmoClprInfo findClpr(final List<SJmoClprInfo> clprs, final short clpr) {
        for (SJmoClprInfo c : clprs) {
            if (c.getSClpr() == clpr) {
                return c;
            }
        }

        return null;
    }

    private static PgPdevInfo createPgPdevInfo(final CandidatePgInfo info, final SJmoPgIndex pgIndex) {
        List<SJmoPgDetail> pgs = info.getPgs();
        List<SJmoPgEncryptionInfo> encs = info.getPgEncs();
        List<List<SJmoPdevDetail>> pdevs = info.getPdevs();
        // The three lists in CandidatePgInfo are parallel: position i in encs and pdevs belongs to
        // pgs[i], so they must always be filled together.
        for (int i = 0; i < pgs.size(); i++) {
            SJmoPgDetail pg = pgs.get(i);
            if (pg.getIndex() == pgIndex.getIndex()) {
                PgPdevInfo ret = new PgPdevInfo();
                ret.pg = pg;
                ret.enc = encs.get(i);
                ret.pdevs = pdevs.get(i);
                return ret;
            }
        }

        return null;
    }

    /**
     * @param pg PG index (FB4+PGID)
     * @return true if it is External, otherwise false
     */
    public static boolean isExternal(SJmoPgIndex pg) {
        boolean isExternal = false;
        // FB4 101..16484 counts as external; 65..100 is neither external nor internal under these
        // checks.
        if ((pg.getFB4() >= 101 && pg.getFB4() <= 16484)) {
            isExternal = true;
        }

        return isExternal;
    }

    /**
     * Check whether the PG is an internal PG
     *
     * @param pg PG index (FB4+PGID)
     * @return true if it is Internal PG, otherwise false
     */
    public static boolean isInternal(SJmoPgIndex pg) {
        boolean isInternal = false;
        if ((pg.getFB4() >= 0 && pg.getFB4() <= 64)) {
            isInternal = true;
        }

        return isInternal;
    }

    /**
     * Fetch SystemOptionInfo information from the system option cache
     * and return it.
     * The process ends abnormally (returns an exception) when the information
     * could not be fetched from cache or the lists are empty.
     *
     * @return Information for each CLPR
     */
    public static Robj_interface_DKCgetSystemOption[] getSystemOptionInfo(SJctrWizardDataController dc) {

        Robj_interface_DKCgetSystemOption[] sysOptList = null;
        List<?> optList = SJctrParityGroupUtility.getCache(dc, SJctrGetSystemOption.class);
        // getCache never returns null, so this branch cannot trigger; an empty cache falls through
        // to the emptiness check. Both checks throw, which keeps get(0) below from running on an
        // empty list.
        if (optList == null) {
            SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list is null.");
            SJctrParityGroupUtility.createPgInternalException();
        } else if (optList.isEmpty()) {
            SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list is empty.");
            SJctrParityGroupUtility.createPgInternalException();
        }

        // Only the first cached entry is used; its RMI payload is expected to be the system option
        // array.
        SJmoThroughRmiData rmiData = (SJmoThroughRmiData) optList.get(0);
        sysOptList =
            (Robj_interface_DKCgetSystemOption[]) rmiData.getObjRmi();
        if (sysOptList == null) {
            SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo",
                    "System option list from RMI is null.");
            SJctrParityGroupUtility.createPgInternalException();
        } else if (sysOptList.length == 0) {
            SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo",
                    "System option list from RMI is empty.");
            SJctrParityGroupUtility.createPgInternalException();
        }



        return sysOptList;
    }

    /**
     * Get a checking result at whether the raid level option (1066) is enabled in
     * the SystemOptionInfo information of CLPR -1.
     * The process ends abnormally (returns an exception) when the information
     * could not be fetched from cache or dc is null.
     *
     * @param dc Wizard data controller object
     *
     * @return true if the option is enabled, otherwise false
     */
    public static boolean getSupportedRaidLevelOption(SJctrWizardDataController dc) {

        boolean bRetVal = false;

        if (dc == null) {
            SJctrLogUty.error("SJctrParityGroupUtility", "getSupportedRaidLevelOption",
                    "dc parameter is null.");
            SJctrParityGroupUtility.createPgInternalException();
        } else {
            Robj_interface_DKCgetSystemOption[] sysOptList = SJctrParityGroupUtility.getSystemOptionInfo(dc);
            // The loop runs through every entry without breaking, so if several entries carry CLPR
            // -1, the last one decides. With no CLPR -1 entry the option reads as disabled.
            for (Robj_interface_DKCgetSystemOption option : sysOptList) {
                int clpr = option.getNCLPR();

                if (clpr == -1) {
                    bRetVal  = option.isEnable(1066);
                }
            }
        }
        return bRetVal;
    }

    /**
     *
     * @param PGDetailList
     * @param pgDetail
     * @return SJctrErrorColumnData
     */
    public static SJctrErrorColumnData checkDetailInfo(final List<SJmoPgDetail> PGDetailList,
            final SJctrPGDetail pgDetail) {
        SJctrErrorColumnData errColumn = null;
        // PGDetailList must be sorted, or the search may report an existing PG as missing. Returns
        // null when the PG is found, otherwise an error column.
        int pgIndex = Collections.binarySearch(PGDetailList, pgDetail);
        if (pgIndex < 0) {
            SJctrError error = SJctrParityGroupUtility.createPgError(ERR_NOT_EXIST_PG);
            errColumn = new SJctrErrorColumnData(pgDetail, error);
        }
        return errColumn;
    }

    /**
     *
     * @param pgList
     * @param ldevDetail
     * @return SJmoPgDetail
     */
    public static SJmoPgDetail getPgDetail(final List<SJmoPgDetail> pgList, final SJmoLdevDetail ldevDetail) {
        // When the list is null or holds no match, a fresh empty SJmoPgDetail is returned instead
        // of null, so callers cannot tell "not found" from a null check.
        SJmoPgDetail pgDetail = new SJmoPgDetail();
        if (pgList != null) {
            for (SJmoPgDetail pg : pgList) {
                if (pg.getFB4() == ldevDetail.getIFB4() && pg.getPG() == ldevDetail.getIPG()) {
                    pgDetail = pg;
                    break;
                }
            }
        }
        return pgDetail;
    }

    /**
     *
     * @param pgList
     * @return boolean
     */
    public static boolean checkVirtMode(final List<SJmoPgDetail> pgList) {
        boolean ret = false;
        if (pgList != null) {
            for (SJmoPgDetail pgDetail : pgList) {
                if (pgDetail.getBVirtMode()) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public static boolean checkVirtModeInFreeDetailList(final List<SJctrFreeDetail> freeList) {
        boolean ret = false;
        if (freeList != null) {
            for (SJctrFreeDetail freeDetail : freeList) {
                if (freeDetail.getPGDetail().getBVirtMode()) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     *
     * @param pool
     * @param poolVolDetaillList
     * @param ldevDetailList
     * @return boolean
     */
    public static boolean chkPoolVirtMode(final SJmoPoolIndex pool,
            final List<SJmoPoolVolDetail> poolVolDetaillList, final List<SJmoLdevDetail> ldevDetailList) {

        boolean ret = false;

        List<SJmoLdevDetail> ldevPVolLdevList =
            SJctrParityGroupUtility.getLdevDetailFromPoolVol(pool, poolVolDetaillList ,ldevDetailList);

        ret = SJctrParityGroupUtility.chkVirtModeFromLdev(ldevPVolLdevList);

        return ret;
    }

    /**
     *
     * @param ldevDetailList
     * @return
     */
    public static boolean chkVirtModeFromLdev(final List<SJmoLdevDetail> ldevDetailList) {
        boolean ret = false;

        if (ldevDetailList != null) {
            for (SJmoLdevDetail ldevDetail : ldevDetailList) {
                if (ldevDetail.getBVirtMode()) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     *
     * @param pool
     * @param poolVolDetaillList
     * @param ldevDetailList
     * @return List<SJmoLdevDetail>
     */
    public static List<SJmoLdevDetail> getLdevDetailFromPoolVol(final SJmoPoolIndex pool,
            final List<SJmoPoolVolDetail> poolVolDetaillList,
            final List<SJmoLdevDetail> ldevDetailList) {

        // Both lists are sorted in place, which reorders the caller's lists; the binary searches
        // in findList and getChangeListType depend on this ordering.
        Collections.sort(poolVolDetaillList);
        Collections.sort(ldevDetailList);
        SJmoPoolVolDetail poolVolDtl = SJctrParityGroupUtility.findList(poolVolDetaillList, pool);
        // findList throws when the pool has no pool-volume entry, so poolVolDtl is never null
        // here.
        List<SJmoPoolVolInfo> poolVolList = poolVolDtl.getAlPoolInfo();
        List<SJmoLdevDetail> retList =
            SJctrParityGroupUtility.getChangeListType(poolVolList, ldevDetailList);
        return retList;
    }

    /**
     * Binary search requires the list to be sorted in the order obj compares against its elements.
     * When obj is not found, createPgInternalException throws, so list.get is never reached with a
     * negative index.
     */
    public static<T> T findList(final List<T> list, final Object obj) {
        int idx = Collections.binarySearch(list, obj);
        if (idx < 0) {
            SJctrParityGroupUtility.createPgInternalException();
        }

        T find = list.get(idx);
        return find;
    }

    /**
     * 汎用OK-Cancelダイアログを生成して返す。<BR>
     *
     *@param errorDetail	メッセージに表示するメッセージのエラー詳細番号
     *@param listener		OKボタンの処理を行うためのリスナー。
     *@param dc				コントローラー。ダイアログを表示するために必要
     *@return ダイアログミニ図の表示用関連オブジェクト
     */
    public static SJctrRelatedDispDataObject createOkCancelMsgDialog(
            int errorDetail, SJctrItemSelectListener listener, SJctrWizardDataController dc) {
        // メッセージ表示用のオブジェクトを生成
        SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail, dc);

        // コントローラー設定
        SJctrMessageDataController msgDC = (SJctrMessageDataController)
                dc.getOwner().getDataController(related);

        // 「OK」ボタンの設定。listener で処理を実行する
        msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
        // 「Cancel」ボタンの設定
        msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
        return related;
    }

    /**
     *	単純なメッセージを出すためのオブジェクトを生成します。
     *	引数 errorDetail により、メッセージの内容が異なります。
     *
     *@param errorDetail	メッセージに表示するメッセージのエラー詳細番号
     *@param dc				コントローラー。ダイアログを表示するために必要
     *@return ダイアログミニ図の表示用関連オブジェクト
     */
    public static SJctrRelatedDispDataObject getMessageDataObject(
            int errorDetail, SJctrWizardDataController dc) {

        String strFuncID     = Integer.toString(SJctrParityGroupUtility.FUNC_ID_PG);
        String strModuleID   = Integer.toString(SJctrParityGroupUtility.MODURE_ID_CONTROLLER);
        String strMsgID      = Integer.toString(errorDetail);
        SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
        SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);
        return related;
    }

    /**
     * Each entry of searchList must exist in allList, which must be sorted; the first miss throws.
     * A null searchList gives an empty list.
     */
    public static<T> List<T> getChangeListType(final List<?> searchList,final List<T> allList) {
        List<T> retList = new ArrayList<T>();
        if (searchList != null) {
            for(Object objIndex : searchList) {
                T targetObject = SJctrParityGroupUtility.findList(allList, objIndex);
                retList.add(targetObject);
            }
        }
        return retList;
    }
    /**
     * 全てのPGがNF Onlyかチェックするメソッド
     *
     * @param pgList NF Onlyか判定するPGリスト
     * @param pginfo
     * @return 全てNF Onlyの場合true、それ以外false
     */
    public static boolean checkNfOnlyPgList(Set<SJmoPgDetail> pgList, SJctrNFLdevInPGInfo pginfo) {
        boolean ret = true;

        // Null or empty input gives false, whereas an empty loop would otherwise have given true.
        if (pgList == null || pgList.isEmpty()) {
            ret = false;
            return ret;
        }

        for (SJmoPgDetail pgDtl : pgList) {

            if (checkNfonlyPg(pgDtl, pginfo)) {
            } else {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * NF Onlyを含むPGチェックするメソッド
     *
     * @param pgList NF Onlyか判定するPGリスト
     * @param pginfo
     * @return NF OnlyのPGを含む場合true、それ以外false
     */
    public static boolean checkIncludeNfPgList(Set<SJmoPgDetail> pgList, SJctrNFLdevInPGInfo pginfo) {
        // pgList must not be null; unlike checkNfOnlyPgList there is no null guard. An empty set
        // gives false.
        boolean ret = false;

        for (SJmoPgDetail pgDtl : pgList) {

            if (checkNfonlyPg(pgDtl, pginfo)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * A PG is NF Only only when it is internal, OPEN-V, drive type 9, unencrypted, has all drives
     * in normal status, and its LDEVs pass checkNFLdevInPG.
     */
    public static boolean checkNfonlyPg(SJmoPgDetail pgDtl, SJctrNFLdevInPGInfo pginfo) {
        boolean ret = false;

        String strKind = SJctrArrayGroupUtility.createFolderName(pgDtl.getFB4());

        // Internal ／ OPEN-V ／ ドライブ種別 9
        if (((String) strKind == "INTERNAL")
                && (pgDtl.getBaseEmulationType() == EMULATION_TYPE_OPEN_V)
                && (pgDtl.getDriveType() == 9)) {

            SJctrPGDetail ctrPgDetail = new SJctrPGDetail();
            ctrPgDetail.setPGDetail(pgDtl);
            ctrPgDetail.setPGScatteredList(pginfo.getPgScatteredInfos());
            ctrPgDetail.setPDEVList(pginfo.getPdevDetails());
            ctrPgDetail.setEncriptionList(pginfo.getPgEncryptionInfos());

            // 正常・暗号化未実行
            if ((ctrPgDetail.getEncriptionData() ==
                RMI_VALUE_ENC_DISABLED) &&
                (ctrPgDetail.getPdevStatusCheck(
                        RMI_VALUE_HDD_STATUS_NORMAL))) {
                ret = checkNFLdevInPG(ctrPgDetail, pginfo);
            }
        }

        return ret;
    }

    /**
    *
    * PGに含まれるLDEVがNF Onlyの条件を満たすかチェックします<BR>
    *
    * @param ctrPgDetail
    * @param pginfo
    * @return NF Onlyの場合true、それ以外false
    */
   private static boolean checkNFLdevInPG(SJctrPGDetail ctrPgDetail, SJctrNFLdevInPGInfo pginfo) {

       boolean ret = false;

       SJctrComUtility comUtil = pginfo.getComUtil();
       List<SJmoPgLdevInfo> pgLdevInfos = pginfo.getPgLdevInfos();
       List<SJmoLdevStatusInfo> pgLdevStatusInfos = pginfo.getPgLdevStatusInfos();
       List<SJmoDCRInfo> dcrList = pginfo.getDcrInfos();
       List<SJmoLdevGuardInfo> druList = pginfo.getLdevGuardInfos();
       List<SJmoLdevDetail> ldevDtls = pginfo.getLdevDetails();
       List<SJmoHDPRelationByPool> hdpRelationByPools = pginfo.getHdpRelationByPools();

       SJmoPgLdevInfo pgLdevInfo = findList(pgLdevInfos, ctrPgDetail);

       ArrayList<SJmoLdevIndex> allLdevs = new ArrayList<SJmoLdevIndex>();
       allLdevs.addAll(pgLdevInfo.getAlLdevIndex());
       // The LDEVs of every scattered (concatenated) PG are merged with those of the PG itself, so
       // a concatenation qualifies only if all of its members do.
       ArrayList pgScatList = ctrPgDetail.getPGScatteredList();
       for (int j = 0; j < pgScatList.size(); j++) {
           SJmoPgIndex pgScatIndex = (SJmoPgIndex) pgScatList.get(j);
           SJmoPgLdevInfo pgScatLdevInfo = findList(pgLdevInfos, pgScatIndex);
           allLdevs.addAll(pgScatLdevInfo.getAlLdevIndex());
       }
       // Sorted so that getChangeListType, which binary-searches ldevDtls by each index, receives
       // the indexes in order.
       Collections.sort(allLdevs);
       if ((allLdevs != null) && (!allLdevs.isEmpty())) {
           if (checkLDEVStatus(allLdevs, pgLdevStatusInfos)) {
               List<SJmoLdevDetail> ldevDetailList =
            	   getChangeListType(allLdevs, ldevDtls);
               Set<Short> poolIdSet = new HashSet<Short>();

               // checkEnable fills poolIdSet as it goes, so every LDEV must pass before the set
               // size is read below; the first failure returns false at once.
               for (SJmoLdevDetail ldevDetail : ldevDetailList) {
                   if (!comUtil.getPoolUtility().checkEnable(ldevDetail
                           , poolIdSet)) {
                       return ret;
                   }
               }
               if (comUtil.getPoolUtility()
                       .checkEnableCreatePool(ldevDetailList, dcrList, druList)) {
                   // An empty pool ID set after checkEnable means no LDEV in the PG belongs to a
                   // pool, so the PG qualifies without the DP-VOL check.
                   if (poolIdSet.size() == 0) {
                       ret = true;
                   } else if (poolIdSet.size() == 1) {
                       boolean bPoolCheck = false;
                       switch (pginfo.getDcName()) {
                           // Only CREATE_LDEV, EDIT_LDEV and EDIT_PG accept the single pool
                           // unconditionally; EXPAND_POOL accepts it only when it is the pool
                           // being expanded, and every other controller name leaves the result
                           // false.
                           case CREATE_LDEV:
                           case EDIT_LDEV:
                           case EDIT_PG:
                               bPoolCheck = true;
                               break;
                           case EXPAND_POOL:
                               if (pginfo.getPoolId() == poolIdSet.iterator().next().shortValue()) {
                                   bPoolCheck = true;
                               }
                               break;
                           default:
                               break;
                       }

                       if (bPoolCheck && comUtil.getPoolUtility()
                               .checkDPVol(hdpRelationByPools,
                                       poolIdSet.iterator().next())) {
                           ret = true;
                       } else {
                           ret = false;
                       }
                   }
               }
           }
       } else {
           // A PG with no LDEVs at all counts as NF Only.
           ret = true;
       }

       return ret;
   }
   /**
   *
   * LDEV状態をチェックします<BR>
   *
   * @param allLdevs
   * @param pgLdevStatusInfos
   * @return 全LDEVの状態が1または2の場合true、それ以外false
   */
  public static boolean checkLDEVStatus(
          List<SJmoLdevIndex> allLdevs, List<SJmoLdevStatusInfo> pgLdevStatusInfos) {

      boolean ret = true;

      for (SJmoLdevIndex ldevIdx : allLdevs) {
          // findList binary-searches, so pgLdevStatusInfos must be sorted by LDEV index, and a
          // missing index throws an internal error.
          SJmoLdevStatusInfo ldevStatsu = findList(pgLdevStatusInfos, ldevIdx);
          if ((ldevStatsu.getLDEVStatus() == 1)
                  || (ldevStatsu.getLDEVStatus() == 2)) {
              ;
          } else {
              SJctrLogUty.info("SJctrParityGroupUtility", "checkLDEVStatus" , "getLDEVStatus() = " + ldevStatsu.getLDEVStatus());
              ret = false;
              break;
          }
      }
      return ret;
  }

  /**
   * 指定されたプールに属するPGを取得します。
   *
   * @param poolDetail
   * @param poolVolDtlList
   * @param ldevDtlList
   * @param pgDtlList
   * @return PG詳細リスト
   */
  public static Set<SJmoPgDetail> getPgDtlFromPool(SJmoPoolDetail poolDetail
          , List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList
          , List<SJmoPgDetail> pgDtlList) {
      List<SJmoPoolDetail> poolList = new ArrayList<SJmoPoolDetail>();
      poolList.add(poolDetail);

      Set<SJmoPgDetail> pgSet = getPgDtlFromPool(poolList, poolVolDtlList, ldevDtlList, pgDtlList);
      return pgSet;
  }

  /**
   * 指定されたプールに属するPGを取得します。
   *
   * @param poolDtlList
   * @param poolVolDtlList
   * @param ldevDtlList
   * @param pgDtlList
   * @return PG詳細リスト
   */
  public static Set<SJmoPgDetail> getPgDtlFromPool(
          List<SJmoPoolDetail> poolDtlList, List<SJmoPoolVolDetail> poolVolDtlList
          , List<SJmoLdevDetail> ldevDtlList, List<SJmoPgDetail> pgDtlList) {

      List<SJmoLdevDetail> ldevDtlInPool = new ArrayList<SJmoLdevDetail>();
      for (SJmoPoolDetail poolDetail : poolDtlList) {
          ldevDtlInPool.addAll(getLdevDetailFromPoolVol(poolDetail, poolVolDtlList, ldevDtlList));
      }

      Set<SJmoPgDetail> pgSet = getPgListFromLdevList(ldevDtlInPool, pgDtlList);
      return pgSet;
  }

  /**
   * 指定されたLDEV詳細リストに存在するPGを取得します。
   *
   * @param ldevDtlList
   * @param pgDtlList
   * @return PG詳細リスト
   */
  public static Set<SJmoPgDetail> getPgListFromLdevList(
          List<SJmoLdevDetail> ldevDtlList, List<SJmoPgDetail> pgDtlList) {

      Set<SJmoPgDetail> pgSet = new HashSet<SJmoPgDetail>();
      Set<String> pgCheck = new HashSet<String>();
      for (SJmoLdevDetail ldevDtl : ldevDtlList) {
          SJmoPgIndex pgIdx = new SJmoPgIndex();
          pgIdx.setFB4(ldevDtl.getIFB4());
          pgIdx.setPG(ldevDtl.getIPG());

          // pgCheck keys on toString of the index, so each PG is looked up once even when many
          // LDEVs share it.
          if (!pgCheck.contains(pgIdx.toString())) {
              // pgDtlList must be sorted in the order SJmoPgIndex compares, or the binary search
              // may miss. A PG that cannot be found throws an internal error instead of being
              // skipped.
              int index = Collections.binarySearch(pgDtlList, pgIdx);
              if (0 <= index) {
                  pgSet.add(pgDtlList.get(index));
                  pgCheck.add(pgIdx.toString());
              } else {
                  SJctrLogUty.warn("SJctrParityGroupUtility", "getPgListFromLdevList"
                          , "PG NotFound");
                  SJctrParityGroupUtility.createPgInternalException();
              }
          }
      }
      return pgSet;
  }

  /**
   * 指定されたPG詳細リストに仮想ストレージマシンが混在しているかチェックします
   *
   * @param pgDtlSet
   * @return 結果
   */
  public static boolean isVirtModeMixedInPg(final Set<SJmoPgDetail> pgDtlSet) {
      // The first element of the copied list serves as the reference, and the set is compared
      // against it; any PG whose virtualization flag differs means mixed. An empty set gives
      // false.
      final List<SJmoPgDetail> pgDtlList = new ArrayList<SJmoPgDetail>(pgDtlSet);
      boolean rtn = false;
      if ((pgDtlList != null) && (0 < pgDtlList.size())) {
          SJmoPgDetail pgDtlwk = pgDtlList.get(0);
          for (final SJmoPgDetail pgDtl : pgDtlSet) {
              if (pgDtlwk.getBVirtMode() != pgDtl.getBVirtMode()) {
                  rtn = true;
                  break;
              }
          }
      }
      return rtn;
  }
  /**
   * 汎用OKダイアログを生成して返す。<BR>
   *
   * @param errorDetail メッセージに表示するメッセージのエラー詳細番号
   * @param listener    OKボタンの処理を行うためのリスナー。
   * @param dc          コントローラー。ダイアログを表示するために必要
   * @return ダイアログミニ図の表示用関連オブジェクト
   */
  public static SJctrRelatedDispDataObject createOkMsgDialog(
          int errorDetail, SJctrItemSelectListener listener, SJctrWizardDataController dc) {
      // メッセージ表示用のオブジェクトを生成
      SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail, dc);

      // コントローラー設定
      SJctrMessageDataController msgDC = (SJctrMessageDataController)
              dc.getOwner().getDataController(related);

      // 「OK」ボタンの設定。listener で処理を実行する
      msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
      return related;
  }
}
