/*
 * Builds the apply request for expanding volumes from the LDEV detail list given to
 * setWizardSetData, which must be called before the other methods. getExpandApplyData copies each
 * detail's LDKC, CU, LDEV, pool ID and LBA size into one array and wraps it in a single
 * SetAOUVolRelationEx with command 7. getSetList copies that one-element list for the model's
 * apply call, and getLeadTime estimates the time from the LDEV count.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelationSx;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationSx;
import lanvivan.serverux.dataimpl.SetAOUVolRelationEx;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

/**
 *	VVOL拡張の適用用コントローラ
 *
 */
public class SJctrExpandVVOLAC extends SJctrApplyController implements SJctrHDPDef {

	public List<SJctrHDPLDEVDetail> LDEVDetailList;

	
	/**
	 *	ウィザードデータから適用データを作成するメソッド<br>
	 *	ここで作るリストが SJctrModel の apply メソッドに渡される。<br>
	 *	@return SJctrModel#applyメソッドに渡すデータリスト
	 */
	public ArrayList<?> getSetList() {

		ArrayList<Object> addList = getExpandApplyData();
		
		int applySize		= addList.size();
		ArrayList<Object>applyList = new ArrayList<Object>(applySize);
		
		applyList.addAll(addList);
		
		return applyList;
	}
	public ArrayList getExpandApplyData(){
		ArrayList<SetAOUVolRelationEx> addList = new ArrayList<SetAOUVolRelationEx>();
		
		// The array has one slot per detail, filled in list order; an empty list still yields one
		// request, with an empty array.
		POOLgetAOUVolRelationSx[] AOUVolData = new POOLgetAOUVolRelationSx[LDEVDetailList.size()];
		
		int i = 0;
		SJctrHDPLDEVDetail Detail;
		
		while(LDEVDetailList.size()>i){
			Detail = LDEVDetailList.get(i);
			AOUVolData[i] = new POOLgetAOUVolRelationSx();
			
			AOUVolData[i].setSLDKC(Detail.getSLdkc());
			AOUVolData[i].setSCU(Detail.getSCu());
			AOUVolData[i].setSLDEV(Detail.getSLdev());			
			// The pool ID is narrowed to short, and the threshold is always sent as 0.
			AOUVolData[i].setSPoolId((short) Detail.getIRelationPoolID());
			AOUVolData[i].setSThreshold((short)0);
			// The detail's LBA size is sent as the volume's target size.
			AOUVolData[i].setLAouVolLBA(Detail.getLLDEVLBASize());
			
			i++;
		}
		SetAOUVolRelationEx RetAOUVolRelation = new SetAOUVolRelationEx();
		RetAOUVolRelation.setObjAOUVolData((Robj_interface_POOLgetAOUVolRelationSx[])AOUVolData);
		// All volumes go out in this one request, so addList always holds exactly one element.
		RetAOUVolRelation.setLComannd(7L);
		addList.add(RetAOUVolRelation);
	
		ArrayList<Object> applyList = new ArrayList<Object>(addList.size());
		applyList.addAll(addList);
		return applyList;
	   }
	   
    public int getLeadTime() {
    	int t = 45;
    	
    	// ****対象LDEV数に応じて加算
    	int LDEVSize = LDEVDetailList.size();
    	// The base is 45 plus 1 for each LDEV; for example, 10 LDEVs give 55.
    	t= t + LDEVSize*1;

    	return t;
    }
    
	   /**
	    * WizardData の登録
	    */
	   public void setWizardSetData(List<SJctrHDPLDEVDetail> LDEVDetailList){
		   // The list reference is stored as given; a null list makes getExpandApplyData and
		   // getLeadTime throw NullPointerException.
		   this.LDEVDetailList = LDEVDetailList;
	   }

}
