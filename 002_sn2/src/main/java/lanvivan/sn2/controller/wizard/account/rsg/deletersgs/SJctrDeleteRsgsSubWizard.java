/*
 * Sub-wizard for deleting resource groups. getModelDirect requests the full resource group list.
 * constructConfirmData takes the groups selected in the wizard window and checks them as a whole,
 * then one by one. On success it caches a confirm data object and registers a new
 * SJctrDeleteRsgsAC, loaded with that data, against the confirmation screen's related display
 * data. Any SJcException raised during construction is converted through convRsgLogicalErr with
 * 107002 and rethrown.
 */
package lanvivan.sn2.controller.wizard.account.rsg.deletersgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrDeleteRsgsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "DELETE_RES_GRPS";

	private static final Class<?> CONFIRM_DC = SJctrDeleteRsgsConfirmDC.class;

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){

		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// No range and no search terms are passed, so the request asks for every resource group.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}


	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		try {
			SJctrUserController uc = wizard.getOwner();

			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			SJctrDeleteRsgsAC ac = new SJctrDeleteRsgsAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			List<SJctrRsgInfo> deleteInfo = new ArrayList<SJctrRsgInfo>();
			// The selection comes from the cache of the wizard window controller found through the
			// user controller, keyed by SJctrRsgInfo's class name.
			deleteInfo = (List<SJctrRsgInfo>)dc.getProxy().getCache(SJctrRsgInfo.class.getName());

			SJctrDeleteRsgsConfirmData confirmData = new SJctrDeleteRsgsConfirmData();
			// A null or empty selection stops construction with 107002.
			if(null == deleteInfo){
				uc.getLogUty().putlog("constructConfirmData", "Information of SJctrRsgInfo is null.");
				SJctrError err = new SJctrError(207,
				22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			if(deleteInfo.size() == 0){
				uc.getLogUty().putlog("constructConfirmData", "Size of SJctrRsgInfo data list is zero.");
				SJctrError err = new SJctrError(207,
				22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			//資源グループ一覧を取得する
			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList) SJctrRsgUtility.getRsgListInfo(dc);

			//ユーザーグループに割り当て済みの資源グループIDを集める
			Set<Integer> assignRsgIds = new HashSet<Integer>();
			// The IDs collected below let the check fail early here. SJctrDeleteRsgsAC.applyStart
			// repeats the same check at apply time.
			Map<String, SJctrUserGrpInfoDetail> usrGroupList = SJctrRsgUtility.getUserGroupsInfo(dc.getLogUty());
			if(null == usrGroupList){
				SJctrError err = new SJctrError(207,
				22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			Collection<SJctrUserGrpInfoDetail> usrGroupCol = usrGroupList.values();

			for(SJctrUserGrpInfoDetail usrGroupInfo:usrGroupCol){
				int[] rsgIds = usrGroupInfo.getRsrcGroupID();
				for(int rsgId:rsgIds){
					assignRsgIds.add(rsgId);
				}
			}


			//選択した資源グループがVDKCを跨っている場合、エラーを返却する。
			boolean checkVdkcResult = SJctrRsgUtility.isIncludeDifferentVdkc(deleteInfo);
			// This whole-selection check runs before the per-group checks, so a selection spanning
			// VDKCs reports 205067 even if single groups would also fail.
			if(checkVdkcResult){
				uc.getLogUty().putlog("constructConfirmData", "selected RSGs are join different VDKCs.");
				SJctrError err = new SJctrError(207, 22, 205067);
				SJcException exp = err.createException();
				throw exp;
			}

			// Checks run in this order for each group: missing from the fetched list (105303),
			// still holding a resource (105290), then assigned to a user group (105311). The first
			// failure aborts the whole wizard. For example, with [A, B], where A holds a resource
			// and B is missing, A raises 105290.
			for(SJctrRsgInfo rsgInfo : deleteInfo){
				//情報にないリソースグループ
				SJmoRSGgetRsg targetRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgInfo().getRsgInfo().getRsgId(), rsgInfoList);

				if(null == targetRsgInfo){
					uc.getLogUty().putlog("constructConfirmData", "The resource group to delete does not exist.");
					SJctrError err = new SJctrError(207, 22, 105303);
					SJcException exp = err.createException();
					throw exp;
				}

				//資源が存在するリソースグループ
				if(SJctrRsgUtility.isExistResource(targetRsgInfo)){
					uc.getLogUty().putlog("constructConfirmData", "A resource exists in the resource group for deletion.");
					SJctrError err = new SJctrError(207, 22, 105290);
					SJcException exp = err.createException();
					throw exp;
				}

				//割り当て済みのリソースグループ
				if(assignRsgIds.contains(rsgInfo.getRsgInfo().getRsgInfo().getRsgId())){
					uc.getLogUty().putlog("constructConfirmData", "The resource group assigned the user group cannot be deleted.");
					SJctrError err = new SJctrError(207, 22, 105311);
					SJcException exp = err.createException();
					throw exp;
				}

			}

			confirmData.setDeleteRsgsInfo(deleteInfo);

			String gsid = uc.getUserSession().getSessionID();
			confirmData.setGlobalSessionID(gsid);

			List<SJctrDeleteRsgsConfirmData> confirmDataList = new ArrayList<SJctrDeleteRsgsConfirmData>();
			confirmDataList.add(confirmData);
			// Cached as a one-element list, because SJctrDeleteRsgsConfirmDC reads element 0.
			dc.getProxy().putCache(SJctrDeleteRsgsConfirmData.class, confirmDataList);

			// The apply controller gets the same confirm data object, so it shares its group list.
			ac.setApplyData(confirmData);

			wizard.addConfirmData(ac, related);

		} catch (SJcException e) {
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array rather than null.
		return new Class<?>[0];
	}
}
