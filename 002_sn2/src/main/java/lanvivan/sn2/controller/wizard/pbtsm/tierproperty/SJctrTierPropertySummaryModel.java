/*
 * Builds the summary data for the tier property screen. The constructor registers nine child data
 * models, each under its own key. makeDataObject then fills the header values according to the
 * agency screen id. The pool path writes only the pool name and id. Any other id takes the LDEV
 * path, which reads the nickname, HDP relation, tiering policy, LDEV detail and pool details from
 * the controller cache and writes six display strings. Keys belonging to the branch not taken are
 * not written by this method.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrTierPropertySummaryModel extends SJctrSimpleDataModel {
    private static final String KEY_POOL_NAME_ID = "COM_POOL_NAME_ID";
    private static final String KEY_LDEV_ID = "COM_LDEV_ID";
    private static final String KEY_LDEV_NAME = "COM_LDEV_NAME";
    private static final String KEY_TIERING_POLICY = "COM_TIERING_POLICY";
    private static final String KEY_NEW_PAGE_ASSIGNMENT_TIER = "COM_NEW_PAGE_ASSIGNMENT_TIER";
    private static final String KEY_TIER_RELOCATION = "COM_TIER_RELOCATION";
    private static final String KEY_RELOCATION_PRIORITY = "COM_RELOCATION_PRIORITY";
    private static final String KEY_DRIVE_TYPE_RPM = "COM_DRIVE_TYPE_RPM";
    private static final String KEY_BUFFER_SPACE = "COM_BUFFER_SPACE";
    public static final String KEY_CAPACITY = "COM_CAPACITY";
    public static final String KEY_CURRENT_AVG_NUM_OF_IO = "COM_CURRENT_AVG_NUM_OF_IO";
    private static final String KEY_PERFORMANCE_UTILIZATION = "COM_PERFORMANCE_UTILIZATION";
    public static final String KEY_BASIC_USABLE_CAPACITY = "COM_BASIC_USABLE_CAPACITY";
    public static final String KEY_AVERAGE_NUMBER_OF_IO = "COM_AVERAGE_NUMBER_OF_IO";
    public static final String KEY_AVERAGE_NUMBER_OF_IO_ACTUAL = "COM_AVERAGE_NUMBER_OF_IO_ACTUAL";
    public static final String KEY_AVERAGE_NUMBER_OF_IO_TARGET = "COM_AVERAGE_NUMBER_OF_IO_TARGET";

    /**
     * Child models are registered here, once for each instance, through initDataModel.
     */
    public SJctrTierPropertySummaryModel() {
        this.initDataModel();
    }

    private void initDataModel() {
        this.addDataModel(KEY_DRIVE_TYPE_RPM, new SJctrDriveTypeRpmDataModel());
        this.addDataModel(KEY_BUFFER_SPACE, new SJctrBufferSpaceDataModel());
        this.addDataModel(KEY_CAPACITY, new SJctrCapacityDataModel());
        this.addDataModel(KEY_CURRENT_AVG_NUM_OF_IO, new SJctrCurrentAverageNumberOfIoDataModel());
        this.addDataModel(KEY_PERFORMANCE_UTILIZATION, new SJctrPerformanceUtilizationDataModel());
        this.addDataModel(KEY_BASIC_USABLE_CAPACITY, new SJctrBasicUsableCapacityDataModel());
        this.addDataModel(KEY_AVERAGE_NUMBER_OF_IO, new SJctrAverageNumberOfIoDataModel());
        this.addDataModel(KEY_AVERAGE_NUMBER_OF_IO_ACTUAL, new SJctrAverageNumberOfIoActualDataModel());
        this.addDataModel(KEY_AVERAGE_NUMBER_OF_IO_TARGET, new SJctrAverageNumberOfIoTargetDataModel());
    }

    @Override
    protected void makeDataObject() {
        // Only the value 2305 selects the pool branch; every other value, including an unexpected
        // one, falls through to the LDEV branch.
        int iTransitionDispID = SJctrPbTsmUtility.getAgencyScreenId(this.getDataController());
        // 2305: プール画面からの遷移
        if (iTransitionDispID == 2305) {
            SJmoPoolIndex poolIndex = SJctrPbTsmUtility.getPoolIndex(this.getDataController());
            SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) SJctrPbTsmUtility.getCtrlCacheModelData(this.getDataController(), SJmoGetPoolNameInfo.class, poolIndex);
            String strPoolNameId = SJctrPbTsmUtility.getPoolNameId(poolNameInfo);
            this.getManageData().setData(KEY_POOL_NAME_ID, strPoolNameId);
        } else {
            // The same ldevIndex keys the nickname, HDP relation and LDEV detail cache lookups, so
            // all three describe one LDEV.
            SJmoLdevIndex ldevIndex = SJctrPbTsmUtility.getLdevIndex(this.getDataController());
            SJctrLdevUtility util = this.getComUtility().getLdevUtility();
            String strLdevId = util.toLdevDisplay(ldevIndex);
            this.getManageData().setData(KEY_LDEV_ID, strLdevId);
            SJmoLdevNicknameInfo ldevNickNameInfo = (SJmoLdevNicknameInfo) SJctrPbTsmUtility.getCtrlCacheModelData(this.getDataController(), SJmoGetLdevNicknameInfo.class, ldevIndex);
            String strNickname = SJctrPbTsmUtility.getLdevName(ldevNickNameInfo);
            this.getManageData().setData(KEY_LDEV_NAME, strNickname);
            SJmoHDPRelation hdpRelation = (SJmoHDPRelation) SJctrPbTsmUtility.getCtrlCacheModelData(this.getDataController(), SJmoGetHDPRelation.class, ldevIndex);
            // The relation's tier level is used as the policy id for the tiering policy lookup, so
            // the policy label follows that value.
            short sPolicyId = hdpRelation.getSTierLevel();
            SJmoPoolTieringPolicyIndex policyIndex = new SJmoPoolTieringPolicyIndex();
            policyIndex.setPolicyId(sPolicyId);
            SJmoPoolTieringPolicy tieringPolicy = (SJmoPoolTieringPolicy) SJctrPbTsmUtility.getCtrlCacheModelData(this.getDataController(), SJmoGetPoolTieringPolicy.class, policyIndex);
            String strTieringPolicy = SJctrPbTsmUtility.getTieringPolicyNameLabel(tieringPolicy);
            this.getManageData().setData(KEY_TIERING_POLICY, strTieringPolicy);
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail) SJctrPbTsmUtility.getCtrlCacheModelData(this.getDataController(), SJmoGetLdevDetail.class, ldevIndex);
            SJctrComCVSUtility cvsUtility = this.getComUtility().getCVSUtility();
            // New page assignment here and relocation priority below are both built from the same
            // ldevDetail and hdpRelation pair.
            String newPageAssignmentTier = cvsUtility.getNewPageAssignmentDisplay(ldevDetail, hdpRelation);
            this.getManageData().setData(KEY_NEW_PAGE_ASSIGNMENT_TIER, newPageAssignmentTier);
            // The cache result is cast without a check to a list of pool details, and the whole
            // list, not a single pool, is passed to the relocation display together with
            // hdpRelation.
            List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>) this.getDataController().getProxy().getCache(SJmoGetPoolDetail.class);
            SJctrPoolUtility poolUtility = this.getComUtility().getPoolUtility();
            String strTierRelocation = poolUtility.toTierRelocationDisplay(poolDetailList, hdpRelation, this.getComUtility());
            this.getManageData().setData(KEY_TIER_RELOCATION, strTierRelocation);
            String strRelocationPriority = cvsUtility.getRelocationPriorityDisplay(ldevDetail, hdpRelation);
            this.getManageData().setData(KEY_RELOCATION_PRIORITY, strRelocationPriority);
        }

    }
}
