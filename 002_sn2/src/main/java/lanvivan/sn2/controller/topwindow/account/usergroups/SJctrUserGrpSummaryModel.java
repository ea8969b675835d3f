/*
 * Builds the summary for one user group. makeModelDirect registers a single request for all
 * resource groups, with no range and no filters. makeDataObject reads the first result of that
 * request and counts its resource groups. It then looks up the detail of the group named by the
 * owning SJctrUserGrpSelectDC and fills five display fields through makeSummary. The
 * resource-group count shown is either the system total or the group's own count, depending on
 * whether the group covers all resource groups.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrUserGrpSummaryModel extends SJctrSimpleDataModel {

	/**
	 * These are the keys under which makeSummary stores each display string in the managed data
	 * object.
	 */
	public static final String COM_USER_NUM = "COM_USER_NUM";
	public static final String COM_USER_GRP_TYPE = "COM_USER_GRP_TYPE";
	public static final String COM_ROLE_NUM = "COM_ROLE_NUM";
	public static final String COM_RSG_NUM = "COM_RSG_NUM";
	public static final String COM_ALL_RSG = "COM_ALL_RSG";

	/**
	 * set kind of basic informations
     *
	 */
    @Override
	protected void makeModelDirect( )
	{
	    SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
	    // A null range and an empty filter list ask for every resource group, without paging or
	    // filtering.
	    SJmoGetRange_IF range = null;
	    ArrayList< SJmoSearchTerm_IF > filterList = new ArrayList< SJmoSearchTerm_IF >( );
	    
	    // make SJmoGetDirect
	    SJmoGetDirect direct2 = new SJmoGetDirect( kind, range, filterList );
	
	    // add to direct wrapper list
	    directList.add( new SJctrGetDirectWrapper( direct2 ) );

	}

	/*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
     */
    @Override
    public void makeDataObject() {

        final String strLogSubTitle = "makeDataObject";

        getLogUty().putlog(strLogSubTitle, "start");
        
        // Results are keyed by the kind class registered in makeModelDirect. The raw cast is there
        // because the map's list type is not declared.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if (null == allRsgsList) {
            logUty.putlog("getBasicDataList", "Information of " +
                    SJmoRSGgetAllRsgs.class.getSimpleName() + " is null.");
        }
        
        if (0 == allRsgsList.size()) {
            logUty.putlog("getBasicDataList", "Size of " +
                    SJmoRSGgetAllRsgs.class.getSimpleName() + " data list is zero.");
        }
        
        // Only the first entry is used, and its resource-group list size becomes rsgCount.
        SJmoRSGgetAllRsgs allRsgs = (SJmoRSGgetAllRsgs) allRsgsList.get(0);
        if (null == allRsgs) {
            logUty.putlog("getBasicDataList", "Information of " +
                    SJmoRSGgetRsg.class.getSimpleName() + " is null.");
        }
        int rsgCount = allRsgs.getRsgs().size();

        // The cast needs this model to be owned by a SJctrUserGrpSelectDC, and setParameter must
        // already have stored the group name.
        SJctrUserGrpSelectDC dc = (SJctrUserGrpSelectDC)getDataController();
        String userGrpName = dc.getUserGrpName();
        String[] userGrpNames = {userGrpName};

        SJctrUserGrpInfoDetail userGrpInfoDetail = null;
        Map<String/*userGrpName*/, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = null;
        try {
            userGrpInfoDetailMap = SJctrAccountInfoUty.getUserGrpInfoDetailList(userGrpNames);
            userGrpInfoDetail = userGrpInfoDetailMap.get(userGrpName);
            
            // replace number of disp ps_rsg
            boolean allRsrcGroup = userGrpInfoDetail.getAllRsrcGroup();
            // Example: with 12 resource groups in the system and the group flagged for all of
            // them, 12 is shown. If the flag is false, the group's own getRSGNum value is shown
            // instead.
            if (allRsrcGroup == true)
            {
            	userGrpInfoDetail.setRSGNumforDisp(rsgCount);
            }
            else
            {
            	userGrpInfoDetail.setRSGNumforDisp(userGrpInfoDetail.getRSGNum());
            }
        } catch (SJcCommunicationErrorException e) {
            getLogUty().putlog(
                    strLogSubTitle,
                    "[Communication]getUserGrpInfoDetailList() is failed("
                            + e.getClass().getSimpleName() + ")", null,
                    40000);
        } catch (SJcException e) {
            getLogUty().putlog(
                    strLogSubTitle,
                    "[Logic Error]getUserGrpInfoDetailList() is failed ("
                            + e.getClass().getSimpleName() + ")", null,
                    30000);
        } finally {
            // This runs after success and after either caught failure, so the summary fields are
            // set in every one of those paths, possibly from a null detail.
            makeSummary(userGrpInfoDetail);

            getLogUty().putlog(strLogSubTitle, "end");
        }
    }

    protected void makeSummary(SJctrUserGrpInfoDetail userGrpInfoDetail) {

        SJctrDataObject summaryData = getManageData();

        // Each of the five strings comes from the shared user-group detail utility, which receives
        // the detail object exactly as passed in.
        SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getComUtility().getUserGrpInfoDetailUtility();

        summaryData.setData(COM_ROLE_NUM, userGrpInfoDetailUty.toRoleNumDisplay(userGrpInfoDetail));
        summaryData.setData(COM_RSG_NUM, userGrpInfoDetailUty.toRSGNumDisplay(userGrpInfoDetail));
        summaryData.setData(COM_USER_NUM, userGrpInfoDetailUty.toUserNumDisplay(userGrpInfoDetail));
        summaryData.setData(COM_USER_GRP_TYPE, userGrpInfoDetailUty.toUserGrpTypeDisplay(userGrpInfoDetail));
        summaryData.setData(COM_ALL_RSG, userGrpInfoDetailUty.toALLRSGDisplay(userGrpInfoDetail));

    }
}
