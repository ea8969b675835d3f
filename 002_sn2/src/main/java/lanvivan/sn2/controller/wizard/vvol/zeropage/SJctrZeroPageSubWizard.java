/*
 * Runs the zero-page reuse wizard, which has no setting screens and goes straight to a
 * confirmation step. constructConfirmData runs the confirmation data controller's pre-start check.
 * If it passes, it fills an SJctrZeroPageAC with the LDEV details cached under
 * KEY_CLASS_ZEROCONFIRMDATA and registers that controller with the wizard. getModelDirect names
 * nine data kinds to fetch, each wrapped by createModelDirect without a range or filter. Any init
 * parameter gets the same zero error, and no roles are listed.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * ゼロページ再利用のウィザードクラス
 *
 */
public class SJctrZeroPageSubWizard extends SJctrSubWizard implements SJctrHDPDef {

	/**
	 * 設定画面のクラス一覧を取得します。
	 *
	 * @return クラス（空の配列）
	 */
	@Override
	public Class<?>[] getClassList() {
		// There are no setting screens, so the array is empty.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		// This confirmation data controller class also serves as the lookup key in
		// constructConfirmData.
		return KEY_CLASS_ZEROPAGE_CONFIRM_DC;
	}

	/**
	 * タスク名ガイダンスを取得します。
	 *
	 * @return タスク名ガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance( "COMMON", "RECLAIM_ZEROPAGE" );
		return guidance;
	}

	@Override
	public SJctrError checkInitParam( Object param ) {
		// Returns the same three-zero error whatever the parameter, null included.
		SJctrError error = new SJctrError( 0, 0, 0 );
		return error;
	}

	@Override
	public short[] getRequireRoll() {
		// No role is listed as required.
		return new short[ 0 ];
	}

	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		// Both data controllers below are resolved through the owning user controller from related
		// display data.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData( KEY_CLASS_ZEROPAGE_CONFIRM_DC );
		SJctrZeroPageConfirmDC confirm = ( SJctrZeroPageConfirmDC ) uc.getDataController( related );

		// A failed pre-start check skips the rest, and no confirmation data is added to the
		// wizard.
		boolean PreCheck1 = confirm.checkPreStartData();

		if ( PreCheck1 ) {
			SJctrZeroPageAC ac = new SJctrZeroPageAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData( SJctrWizardWindowDC.class );
			SJctrWizardWindowDC dc = ( SJctrWizardWindowDC ) uc.getDataController( wizardWindowRelateDisp );
			// Reads the cached confirmation data through the wizard window controller's proxy.
			List confirmDataList = dc.getProxy().getCache( KEY_CLASS_ZEROCONFIRMDATA );

			// With nothing cached, the method returns early; the new apply controller is never
			// registered.
			if ( confirmDataList == null || confirmDataList.size() == 0 ) {
				return;
			}

			SJctrZeroPageConfirmData confirmData = ( SJctrZeroPageConfirmData ) confirmDataList.get( 0 );

			// SJctrZeroPageAC keeps this list as given and later turns it into one request entry
			// per LDEV and a lead time of 45 plus size/5.
			ac.setWizardSetData( confirmData.getLdevDetailList() );
			// Pairs the filled apply controller with the confirmation screen's related display
			// data.
			wizard.addConfirmData( ac, related );
		}
	}

	/**
	 * 入力画面で用いるDirect情報を取得します。
	 *
	 * @return DirectWapperのセット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Nine kinds are fetched: LDEV detail, LDEV status, HDP relation, pool detail, LDEV
		// nickname, pool name, SJmoGetRSGgetAllRsgs, port host group and port LUN information.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		set.add( createModelDirect( new SJmoGetLdevDetail() ) );
		set.add( createModelDirect( new SJmoGetLdevStatusInfo() ) );
		set.add( createModelDirect( new SJmoGetHDPRelation() ) );
		set.add( createModelDirect( new SJmoGetPoolDetail() ) );
		set.add( createModelDirect( new SJmoGetLdevNicknameInfo() ) );
		set.add( createModelDirect( new SJmoGetPoolNameInfo() ) );
		set.add( createModelDirect( new SJmoGetRSGgetAllRsgs() ) );
		set.add( createModelDirect( new SJmoGetPortHostGroupInfo() ) );
		set.add( createModelDirect( new SJmoGetPortLunInfo() ) );

		return set;
	}

	/**
	 * Builds a fetch request for one kind with a null range and an empty filter list, then wraps
	 * it for the controller layer.
	 */
	private SJctrGetDirectWrapper createModelDirect( SJmoGetKind_IF kind ) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper( direct );

		return retDirect;
	}

}
