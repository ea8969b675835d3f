/*
 * Builds the resource group summary, which is the number of resource groups as a display string
 * under COM_RSG_NUM. makeModelDirect queues a single request for all resource groups with no range
 * or filters. makeDataObject reads the result from the basic data map, keyed by the same kind
 * class. It takes the first entry and has SJctrResourceGroupUtility extract the groups. The RSG
 * utility then formats the count.
 */
package lanvivan.sn2.controller.topwindow.account.rsg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgsSummaryModel extends SJctrSimpleDataModel {

    /**
     * リソースグループ数
     */
    public static final String COM_RSG_NUM = "COM_RSG_NUM";

    @Override
    protected void makeModelDirect(){
        // The request has no range and an empty filter list, so every resource group is requested.
        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // The wrapper added to directList is what makes the result available later in the basic
        // data map under SJmoGetRSGgetAllRsgs.class.
        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
        directList.add( new SJctrGetDirectWrapper( direct ) );
    }

    @Override
    public void makeDataObject() {
        // The unchecked cast relies on the map storing a list of SJmoRSGgetAllRsgs under this kind
        // class.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetAllRsgs allRsgs = null;
        SJctrDataController dc = this.getDataController();
        // A missing list, an empty list and a null first entry are each only logged. In all three
        // cases allRsgs stays null and processing goes on.
        if(null == allRsgsList){
            logUty.putlog("getBasicDataList"
                    , "Information of SJmoRSGgetAllRsgs is null."
            );
        } else if(0 == allRsgsList.size()){
            logUty.putlog("getBasicDataList"
                    , "Size of SJmoRSGgetAllRsgs data list is zero."
            );
        } else {
            //
            //リソースグループ情報一覧
            //
            allRsgs = allRsgsList.get(0);
            if(null == allRsgs){
                logUty.putlog("getBasicDataList"
                        , "Information of SJmoRSGgetRsg is null."
                );
            }
        }

        // The utility is built even when allRsgs is null, so what extractRsg returns in that case
        // depends on the utility.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), allRsgs);

        SJctrDataObject dataObj = this.getManageData();
        List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();

        // The string comes from getNumOfRsgsWithMaxAllowed, which receives the extracted list, and
        // it is stored in the managed data object.
        String rsgCount = this.getComUtility().getRsgUtility().getNumOfRsgsWithMaxAllowed(rsgList);
        dataObj.setData(COM_RSG_NUM, rsgCount);

    }
}
