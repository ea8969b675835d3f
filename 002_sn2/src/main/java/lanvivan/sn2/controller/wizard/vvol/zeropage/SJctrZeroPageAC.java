/*
 * Builds one apply request from the LDEV details confirmed in the zero-page reuse wizard.
 * setWizardSetData must be called before getSetList or getLeadTime, because both read the list's
 * size. getSetList creates one POOLgetAOUVolRelation entry per LDEV and packs them all into a
 * single SetAOUVolRelation carrying command code 4. isRequestOnly always reports true.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

/**
 * 完了AC
 *
 */
public class SJctrZeroPageAC extends SJctrApplyController implements SJctrHDPDef {

	/**
	 * Stays null until setWizardSetData stores the caller's list; that list is not copied.
	 */
	public List<SJctrHDPLDEVDetail> LDEVDetailList;

	/**
	 * setメソッド。
	 *
	 * @return リストデータ
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList< SetAOUVolRelation > addList = new ArrayList< SetAOUVolRelation >();

		POOLgetAOUVolRelation[] AOUVolData = new POOLgetAOUVolRelation[LDEVDetailList.size()];

		for( int i = 0; i < LDEVDetailList.size(); i++ ){
			SJctrHDPLDEVDetail Detail = LDEVDetailList.get( i );

			AOUVolData[i] = new POOLgetAOUVolRelation();
			AOUVolData[i].setSLDKC( Detail.getSLdkc() );
			AOUVolData[i].setSCU( Detail.getSCu() );
			AOUVolData[i].setSLDEV( Detail.getSLdev() );
			// The pool ID is cast to short, so values outside the short range wrap.
			AOUVolData[i].setSPoolId( ( short ) Detail.getIRelationPoolID() );
			// Every entry is sent with a zero threshold and a zero capacity.
			AOUVolData[i].setSThreshold( ( short ) 0 );
			AOUVolData[i].setLAouVolCapa( 0L );
		}

		SetAOUVolRelation RetAOUVolRelation = new SetAOUVolRelation();
		// The whole array goes into one request, so all LDEVs are applied together.
		RetAOUVolRelation.setObjAOUVolData( ( Robj_interface_POOLgetAOUVolRelation[] ) AOUVolData );
		RetAOUVolRelation.setLComannd( 4L );

		addList.add( RetAOUVolRelation );

		// The returned list always holds exactly one element: the single request built above.
		ArrayList<Object> applyList = new ArrayList<Object>( addList.size() );
		applyList.addAll( addList );

		return applyList;
	}

	/**
	 * getLeadTimeメソッド。
	 *
	 * @return リードタイム
	 */
	@Override
	public int getLeadTime(){
		// Uses integer division: 45 plus one per full five LDEVs. For example, 12 LDEVs give 45 +
		// 2 = 47, and an empty list gives 45.
		int leadTime = 45 + (LDEVDetailList.size()) / 5 ;

		return leadTime;
	}

	/**
     * 設定データをセットします
     *
     * @param LDEVDetailList
     */
    public void setWizardSetData( List<SJctrHDPLDEVDetail> LDEVDetailList ) {
		this.LDEVDetailList = LDEVDetailList;
	}

	/**
	 * リクエストのみであることを通知します。
	 *
	 * @return リクエストのみの場合はtrue、標準的な場合はfalse
	 */
    @Override
    public boolean isRequestOnly() {
        return true;
    }

}
