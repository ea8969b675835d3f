/*
 * Fills a key-value summary of one selected parity group for a property view. refreshData uses the
 * first member group and its first drive as the representative for every field except the ID list,
 * which joins the display IDs of all members. A missing RAID level or CLPR shows as "N/A". Each
 * setting maps to the enabled or disabled guidance text.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrPGPropertySummaryModel extends SJctrSimpleDataModel {

    /**
     * パリティ・グループのプロパティ情報設定。
     * 
     * @param selected 選択されたパリティ・グループ
     */
    public void refreshData(SJctrParityGroupUtility.ScatteredPgInfo selected) {

        SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
        SJctrPdevUtility pdevUtil = getComUtility().getPdevUtility();

        // The selection must have at least one member group with at least one drive, since both
        // first entries are read without a check.
        SJctrParityGroupUtility.PgPdevInfo representativePg = selected.getPgPdevs().get(0);
        SJmoPgDetail pg = representativePg.getPg();
        List<String> ids = new ArrayList<String>();
        // For example, two members show as their two display IDs separated by ", ".
        for (SJctrParityGroupUtility.PgPdevInfo elem : selected.getPgPdevs()) {
            ids.add(ldevUtil.toArrayGroupDisplay(elem.getPg()));
        }
        SJctrParityGroupUtility.RaidLevel raidLevel = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pg.getRaidLevel());
        // An unrecognised RAID value leaves "N/A" and skips the concatenation suffix. Otherwise a
        // concatenated group of two members appends "*2".
        String raidLevelText = "N/A";
        if (raidLevel != null) {
            raidLevelText = raidLevel.getDisplayName();
            if (selected.isConcatenatedPg()) {
                raidLevelText += "*" + selected.getPgPdevs().size();
            }
        }
        String clprText = "N/A";
        if (selected.getClpr() != null) {
            clprText = ldevUtil.toClprDisplay(selected.getClpr());
        }
        
        String encText;
        // As in the selected-groups table, only an encrypt value of 1 counts as enabled.
        if (representativePg.getEnc().getEncrypt() == 1) {
            encText = getComUtility().getGuidance("ENABLE");
        } else {
            encText = getComUtility().getGuidance("DISABLE");
        }
        
        // "-" marks a group without virtualization support, which is distinct from disabled.
        String vmText = "-";
        if (representativePg.getPg().getBVirtSupport()) {       
            if (representativePg.getPg().getBVirtMode()) {
                vmText = getComUtility().getGuidance("ENABLE");
            } else {
                vmText = getComUtility().getGuidance("DISABLE");
            }
        }
        
        
        String autoCopyBackText;
        if (representativePg.getPg().getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) {
            autoCopyBackText = getComUtility().getGuidance("ENABLE");
        } else {
            autoCopyBackText = getComUtility().getGuidance("DISABLE");
        }
        
        
        SJmoPdevDetail pdev = representativePg.getPdevs().get(0);
        // COM_PGID holds only the representative's ID, while COM_INTERLEAVED_PGID lists every
        // member.
        getManageData().setData("COM_PGID", ldevUtil.toArrayGroupDisplay(pg));
        getManageData().setData("COM_INTERLEAVED_PGID", SJctrParityGroupUtility.join(", ", ids));
        getManageData().setData("COM_DRIVE_KIND", pdevUtil.getStrDriveKind(pdev));
        getManageData().setData("COM_RDLV", raidLevelText);
        getManageData().setData("COM_DRIVE_TYPE_RPM", pdevUtil.getStrDriveTypeRPM(pdev));
        getManageData().setData("COM_CACHE_PARTITION", clprText);
        getManageData().setData("COM_ENCRYPTION", encText);
        getManageData().setData("COM_VIRTUALIZATION", vmText);
        getManageData().setData("COM_AUTO_COPYBACK", autoCopyBackText);
    }
}
