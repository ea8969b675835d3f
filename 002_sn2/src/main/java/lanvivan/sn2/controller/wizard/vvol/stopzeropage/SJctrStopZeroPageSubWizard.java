/*
 * Runs the wizard that stops zero-page reuse, which has no setting screens and goes straight to
 * confirmation. constructConfirmData gets the confirmation data controller and runs its pre-start
 * check. If the check passes, it builds an apply controller from the LDEV detail list cached under
 * KEY_CLASS_STOPZEROCONFIRMDATA and registers it with the wizard. getModelDirect names six data
 * kinds to fetch, each wrapped by createModelDirect with no range and no filter. checkInitParam
 * and getRequireRoll impose nothing specific to this wizard.
 */
package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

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
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * ゼロページ再利用中止のウィザードクラス
 *
 */
public class SJctrStopZeroPageSubWizard extends SJctrSubWizard implements SJctrHDPDef {

	/**
	 * 設定画面のクラス一覧を取得します。
	 *
	 * @return クラス（空の配列）
	 */
	@Override
	public Class<?>[] getClassList() {
		// A zero-length array means there are no setting screens before confirmation.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		// This key is also used by constructConfirmData to look up the confirmation data
		// controller.
		return KEY_CLASS_STOPZEROPAGE_CONFIRM_DC;
	}

	/**
	 * タスク名ガイダンスを取得します。
	 *
	 * @return タスク名ガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance( "COMMON", "STOP_ZEROPAGE" );
		return guidance;
	}

	@Override
	public SJctrError checkInitParam( Object param ) {
		// The same error object, built from three zeros, is returned for any parameter, null
		// included.
		SJctrError error = new SJctrError( 0, 0, 0 );
		return error;
	}

	@Override
	public short[] getRequireRoll() {
		// A zero-length array: no role is listed as required by this wizard.
		return new short[ 0 ];
	}

	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		// The owning user controller resolves both data controllers used below from their related
		// display data.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData( KEY_CLASS_STOPZEROPAGE_CONFIRM_DC );
		SJctrStopZeroPageConfirmDC confirm = ( SJctrStopZeroPageConfirmDC ) uc.getDataController( related );

		// If the pre-start check fails, nothing is added, so the wizard gets no confirmation data
		// from this method.
		boolean PreCheck1 = confirm.checkPreStartData();

		if ( PreCheck1 ) {
			SJctrStopZeroPageAC ac = new SJctrStopZeroPageAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData( SJctrWizardWindowDC.class );
			SJctrWizardWindowDC dc = ( SJctrWizardWindowDC ) uc.getDataController( wizardWindowRelateDisp );
			// The confirmation data is read from the wizard window controller's proxy cache, not
			// from the confirmation controller.
			List confirmDataList = dc.getProxy().getCache( KEY_CLASS_STOPZEROCONFIRMDATA );

			// If no data is cached, the method returns before registering anything, so the apply
			// controller created above is dropped.
			if ( confirmDataList == null || confirmDataList.size() == 0 ) {
				return;
			}

			SJctrStopZeroPageConfirmData confirmData = ( SJctrStopZeroPageConfirmData ) confirmDataList.get( 0 );

			// The apply controller gets the LDEV details of the first cached confirmation object.
			// It is then paired with the confirmation screen's related display data.
			ac.setWizardSetData( confirmData.getLdevDetailList() );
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
		// Six kinds are requested: LDEV detail, HDP relation, pool detail, LDEV nickname, pool
		// name and SJmoGetRSGgetAllRsgs.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		set.add( createModelDirect( new SJmoGetLdevDetail() ) );
		set.add( createModelDirect( new SJmoGetHDPRelation() ) );
		set.add( createModelDirect( new SJmoGetPoolDetail() ) );
		set.add( createModelDirect( new SJmoGetLdevNicknameInfo() ) );
		set.add( createModelDirect( new SJmoGetPoolNameInfo() ) );
		set.add( createModelDirect( new SJmoGetRSGgetAllRsgs() ) );

		return set;
	}

	/**
	 * Wraps one data kind in a fetch request with a null range and an empty filter list, so no
	 * range and no search terms are sent.
	 */
	private SJctrGetDirectWrapper createModelDirect( SJmoGetKind_IF kind ) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper( direct );

		return retDirect;
	}

}
