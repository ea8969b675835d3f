/*
 * Builds the confirmation step of a wizard that assigns GAD reserves to the volumes of one
 * resource group. getModelDirect declares the model reads the wizard needs. constructConfirmData
 * then takes the resource-group selection cached on the wizard window's proxy and validates it
 * against freshly read group and volume data. It rejects the selection with a logged SJcException
 * when the group is gone or a volume is reserved or not normal. Otherwise it caches the
 * confirmation data and registers it with an action controller. The confirm class and title
 * constants tie this step to its display and guidance.
 */
package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAssignGADReservesSubWizard extends SJctrSubWizard {

    public static final String                TITLE         = "ASSIGN_GAD_RESERVES";
    /**
     * Used both to look up the related display data in constructConfirmData and as the value of
     * getConfirmClass, so the two stay consistent.
     */
    private static final Class<?>             CONFIRM_DC    = SJctrAssignGADReservesConfirmDC.class;

    /**
     * Declares four independent reads, one per kind: all resource groups, volume details, virtual
     * volumes and virtual DKCs. Each request gets a null range and its own fresh, empty
     * search-term list, so no request is filtered by a query.
     */
    @Override
    public Set < SJctrGetDirectWrapper > getModelDirect() {

        Set < SJctrGetDirectWrapper > directSet = new HashSet<SJctrGetDirectWrapper>();

        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList < SJmoSearchTerm_IF > queryList = new ArrayList < SJmoSearchTerm_IF >();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, queryList);
        directSet.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevDetail();
        range = null;
        queryList = new ArrayList < SJmoSearchTerm_IF >();
        direct = new SJmoGetDirect(kind, range, queryList);
        directSet.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetHUVMVirtualLdev();
        range = null;
        queryList = new ArrayList < SJmoSearchTerm_IF >();
        direct = new SJmoGetDirect(kind, range, queryList);
        directSet.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetHUVMVirtualDkc();
        range = null;
        queryList = new ArrayList < SJmoSearchTerm_IF >();
        direct = new SJmoGetDirect(kind, range, queryList);
        directSet.add(new SJctrGetDirectWrapper(direct));

        return directSet;
    }

    /**
     * Ends with wizard.addConfirmData, so any failed check leaves the wizard without confirmation
     * data for this step.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        try {
            SJctrUserController uc = wizard.getOwner();
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            SJctrAssignGADReservesAC ac = new SJctrAssignGADReservesAC();

            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The wizard window's data controller owns the proxy cache that holds both the user's
            // selection and the confirmation data written below.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

            List < SJctrRsgInfo > assignInfoList = new ArrayList<SJctrRsgInfo>();
            // The cache lookup replaces the freshly made list, so the result can still be null
            // when nothing was cached under this key.
            assignInfoList = (List < SJctrRsgInfo >) dc.getProxy().getCache(SJctrRsgInfo.class.getName());

            SJctrAssignGADReservesConfirmData confirmData = new SJctrAssignGADReservesConfirmData();


            if ( null == assignInfoList ) {
                uc.getLogUty().putlog("constructConfirmData", "Information of SJctrRsgInfo is null.");
                SJctrError err = new SJctrError(207, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }

            // An empty selection raises the same error code, 107002, as a missing one.
            if ( assignInfoList.size() == 0 ) {
                uc.getLogUty().putlog("constructConfirmData", "Size of SJctrRsgInfo data list is zero.");
                SJctrError err = new SJctrError(207, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            // Only the first entry's group is checked here, while the whole list is passed on to
            // the confirmation data below.
            SJmoRSGgetRsg rsgInfo = assignInfoList.get(0).getRsgInfo();
            List < SJmoRSGgetRsg > rsgList = (ArrayList < SJmoRSGgetRsg >) SJctrRsgUtility.getRsgListInfo(dc);
            // The group is looked up by id in the group list read for this step, so a group
            // removed since it was selected is caught here.
            SJmoRSGgetRsg assignRsg = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgInfo().getRsgId(), rsgList);

            if ( null == assignRsg ) {
                uc.getLogUty().putlog("checkConstructData", "The resource group to edit does not exist.");
                SJctrError err = new SJctrError(207, 22, 105303);
                SJcException exp = err.createException();
                throw exp;
            }

            List < SJmoLdevIndex > ldevList = rsgInfo.getLdevs();
            // When the group has no volumes, both volume checks are skipped and confirmation
            // proceeds.
            if ( ldevList.size() > 0 ) {
                List < SJmoLdevDetail > machineldevList =  SJctrRsgUtility.getSJmoLdevDetail(dc);
                List < SJmoHUVMVirtualLdev > virtualLdevList = SJctrRsgUtility.getSJmoHUVMVirtualLdev(dc);
                List < SJctrRsgLdevInfo > ldevInfoList = SJctrRsgUtility.createRsgLdevInfoList(ldevList, machineldevList, virtualLdevList);

                // The reserved check runs first, so a volume that fails both checks reports 205097
                // rather than 205099.
                boolean result = SJctrRsgUtility.isVirtualLdevIdListReserve(ldevInfoList);
                if ( result ) {
                    uc.getLogUty().putlog("constructConfirmData", "Selected virtual ldev id is reserved.");
                    SJctrError err = new SJctrError(207, 22, 205097 );
                    SJcException exp = err.createException();
                    throw exp;
                }

                result = SJctrRsgUtility.isVirtualLdevIdListNotNormal(ldevInfoList);
                if ( result ) {
                    uc.getLogUty().putlog("constructConfirmData", "Selected ldev is not normal attribute.");
                    SJctrError err = new SJctrError(207, 22, 205099 );
                    SJcException exp = err.createException();
                    throw exp;
                }
            }


            confirmData.setAssignInfo(assignInfoList);
            List < SJctrAssignGADReservesConfirmData > data = new ArrayList<SJctrAssignGADReservesConfirmData>();
            // The list holds a reference to confirmData, so the setNeedData call on the next line
            // is still visible through the cached list.
            data.add(confirmData);
            confirmData.setNeedData(dc);

            // Stored as a one-element list under the confirm-data class key.
            dc.getProxy().putCache(SJctrAssignGADReservesConfirmData.class, data);

            ac.setApplyData(confirmData);
            wizard.addConfirmData(ac, related);
        }
        catch ( SJcException e ) {
            // Every SJcException from the try block, including the ones thrown above, is passed
            // through convRsgLogicalErr with code 107002 and rethrown.
            throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
        }
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance pairs the COMMON category with the TITLE key.
        return new SJctrGuidance("COMMON", SJctrAssignGADReservesSubWizard.TITLE);
    }

    @Override
    public Class < ? >[] getClassList() {
        // Returns an empty array, so this step adds no extra classes.
        return new Class < ? >[0];
    }


    @Override
    public Class < ? > getConfirmClass() {
        return CONFIRM_DC;
    }

}
