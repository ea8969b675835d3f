package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty.SJctrClprPropertyPgTableModel;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrComCVSUtility extends SJctrStringUtility {
    public SJctrComCVSUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_ComCVSUtility chkDriveList(SJctrAssignSDsConfirmDC a0, List a1, int a2) { return null; }
    public P5R_ComCVSUtility chkLUPath(SJctrPhysicalLdevDetail a0, List a1, List a2) { return null; }
    public static P5R_ComCVSUtility chkLdevList(SJctrForceRestoreConfirmDC a0, ArrayList a1, int a2) { return null; }
    public static P5R_ComCVSUtility chkLdevList(SJctrFormatLDEVConfirmDC a0, ArrayList a1, int a2) { return null; }
    public static P5R_ComCVSUtility chkLdevList(SJctrRestoreConfirmDC a0, ArrayList a1, int a2) { return null; }
    public static P5R_ComCVSUtility chkLdevList(SJctrVerifyLDEVsConfirmDC a0, ArrayList a1, int a2) { return null; }
    public P5R_ComCVSUtility chkPgEncTableInit(List a0, SJctrClprPropertyPgTableModel a1) { return null; }
    public static P5R_ComCVSUtility chkPgList(SJctrCreatePGsConfirmDC a0, ArrayList a1, int a2) { return null; }
    public static P5R_ComCVSUtility chkPgList(SJctrDeletePGsConfirmDC a0, ArrayList a1, int a2) { return null; }
    public static P5R_ComCVSUtility chkPgList(SJctrFormatPGConfirmDC a0, ArrayList a1, int a2) { return null; }
    public P5R_ComCVSUtility getALUAModeDisplay(SJctrLdevDetailLUSEInfo a0) { return null; }
    public P5R_ComCVSUtility getALUAModeDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_ComCVSUtility getCapacity(Double a0, String a1, int a2, int a3, boolean a4, boolean a5, boolean a6) { return null; }
    public P5R_ComCVSUtility getEmu(String a0) { return null; }
    public P5R_ComCVSUtility getEmuFlg(String a0) { return null; }
    public P5R_ComCVSUtility getEmuFlgEx(String a0) { return null; }
    public P5R_ComCVSUtility getEmuTypeGroup(String a0) { return null; }
    public P5R_ComCVSUtility getEmulationTypeName(Integer a0) { return null; }
    public P5R_ComCVSUtility getEmulationTypeName(int a0) { return null; }
    public static P5R_ComCVSUtility getFormatLeadTime(List a0) { return null; }
    public P5R_ComCVSUtility getFullAllocationDisplay(SJmoLdevDetail a0, SJmoHDPRelation a1) { return null; }
    public static P5R_ComCVSUtility getInitializeLeadTime(SJmoPoolDetail a0) { return null; }
    public static P5R_ComCVSUtility getLdevPgErrColumn(ArrayList a0, List a1, List a2) { return null; }
    public P5R_ComCVSUtility getMaxCapacity(int a0) { return null; }
    public P5R_ComCVSUtility getMinSize(String a0) { return null; }
    public P5R_ComCVSUtility getMinSizeVirtMode(String a0, boolean a1) { return null; }
    public P5R_ComCVSUtility getNewPageAssignmentDisplay(SJmoLdevDetail a0, SJmoHDPRelation a1) { return null; }
    public P5R_ComCVSUtility getNewPageAssignmentDisplay(short a0) { return null; }
    public static P5R_ComCVSUtility getPGFormatLeadTime(List a0) { return null; }
    public P5R_ComCVSUtility getRAIDLevelName(int a0) { return null; }
    public P5R_ComCVSUtility getRaidLevel(String a0) { return null; }
    public P5R_ComCVSUtility getRelocationPriority2Display(short a0) { return null; }
    public P5R_ComCVSUtility getRelocationPriorityDisplay(SJmoLdevDetail a0, SJmoHDPRelation a1) { return null; }
    public P5R_ComCVSUtility getRelocationPriorityDisplay(short a0) { return null; }
    public P5R_ComCVSUtility getRemUserSize(long a0, int a1, int a2, int a3, boolean a4) { return null; }
    public P5R_ComCVSUtility getRemainingFreeListData(List a0) { return null; }
    public P5R_ComCVSUtility getSlotSize(int a0) { return null; }
    public P5R_ComCVSUtility getTierLevelDisplay(SJmoLdevDetail a0, SJmoHDPRelation a1, ArrayList a2) { return null; }
    public P5R_ComCVSUtility getTierLevelDisplay(short a0) { return null; }
    public static P5R_ComCVSUtility getTopScatteredPG(List a0, SJmoPgIndex a1) { return null; }
    public P5R_ComCVSUtility isMainframe(String a0) { return null; }
    public P5R_ComCVSUtility isOpen(String a0) { return null; }
    public static P5R_ComCVSUtility setQSPoolData(List a0, List a1, ArrayList a2) { return null; }
    public P5R_ComCVSUtility toCuDisplay(SJmoSsidDetail a0) { return null; }
    public P5R_ComCVSUtility toDataSavingDisplay(SJctrLDEVDetail a0, boolean a1) { return null; }
    public P5R_ComCVSUtility toDataSavingModeDisplay(SJctrLDEVDetail a0) { return null; }
    public P5R_ComCVSUtility toDeduplicationDataDisplay(SJctrLDEVDetail a0) { return null; }
    public P5R_ComCVSUtility toDriveTypeDisplay(SJctrPoolDetail a0) { return null; }
    public P5R_ComCVSUtility toDriveTypeDisplay(SJmoPoolDetail a0) { return null; }
    public P5R_ComCVSUtility toLDEVDriveTypeRPMDisplay(SJmoLdevDetail a0, List a1, List a2, List a3) { return null; }
    public P5R_ComCVSUtility toLdevBoundaryDisplay(SJmoSsidDetail a0) { return null; }
    public P5R_ComCVSUtility toLdkcDisplay(SJmoSsidDetail a0) { return null; }
    public P5R_ComCVSUtility toNewSSIDDisplay(SJctrSSIDDetail a0) { return null; }
    public P5R_ComCVSUtility toRaidLevelDisplay(SJctrPoolDetail a0) { return null; }
    public P5R_ComCVSUtility toRaidLevelDisplay(SJmoPoolDetail a0) { return null; }
    public P5R_ComCVSUtility toSsidDisplay(SJmoSsidDetail a0) { return null; }
}
