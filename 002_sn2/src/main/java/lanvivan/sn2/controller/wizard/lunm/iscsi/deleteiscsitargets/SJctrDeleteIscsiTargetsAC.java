package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiTargetBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/*-----------------------------------------------------------------------------
 * Service Name     : SJ Controller Service
 * Overview         : Action processing implementation class on clicking delete iSCSI Targets of applying process
 *-----------------------------------------------------------------------------
 */
public class SJctrDeleteIscsiTargetsAC extends SJctrOperationIscsiTargetBaseAc {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 2970768422877746897L;

    /**
     * Save confirmation data for applying to inside.
     *
     * @param dat Confirmation data
     */
    void setApplyData(SJctrDeleteIscsiTargetsConfirmData dat) {
        // The list is shared with the confirmation data rather than copied, so later sorting of
        // that list on the confirmation screen also changes the order sent in the request.
        applyInfo = dat.getIscsiTargetList();
    }

    /**
     * Create, and obtain the list of storage management service.
     *
     * @return List of updated and deleted storage management service collection
     */
    @Override
    public ArrayList<?> getSetList() {
        // Set the request data.
        ArrayList<Object> applyList = new ArrayList<Object>(1);
        // Exactly one request is built for the whole delete, carrying every selected target, so
        // the returned list always has a single element.
        SanRequest request = SJdsSupplierMgr.getSupplierMgr().getAgent().newRequest("LUNMdeleteiScsiTarget");

        SJctrKeyValueSetterForIscsiTargetInfo paramSetter = new SJctrKeyValueSetterForIscsiTargetInfo();

        try {
            // The key-value setter writes the target list into the request parameters; applyInfo
            // must already have been set by setApplyData before this is called.
            paramSetter.setRequestParam(request, applyInfo); // API request
        } catch (SanDataException sdEx) {
            // Error log
            SJctrLogUty.error("SJctrDeleteIscsiTargetsAC", "getSetList", "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
            // A parameter-building failure is reported as a fatal error with the same codes used
            // for missing confirmation data, and the original message reaches only the log.
            SJctrError err = new SJctrError(12,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        applyList.add(request);

        return applyList;
    }

}
