/*
 * Builds the data for a wizard that moves the selected LDEVs to one chosen MP blade and prepares
 * the confirmation data. getModelDirect declares the fetches the framework must run.
 * checkStartData checks the cached selection. checkConstructData calls createLDEVList, which
 * merges the cached detail, relation, pool, nickname, pool-name and QS data into SJctrLDEVDetail
 * objects, runs the resource-group checks and caches the result under "KEY_CLASS_LDEVLIST".
 * initRefData then hands that list to the combo model, and runs again on each SELECT_UNIT
 * notification. checkEndData validates the combo selection and calls createConfirmData, which
 * reads the cached list, so createLDEVList must have run first.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.dc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.ownership.changemp.SJctrChangeMpSubWizard;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpConfirmData;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;
import lanvivan.sn2.controller.wizard.ownership.changemp.model.SJctrChangeMpCombDataModel;
import lanvivan.sn2.controller.wizard.ownership.changemp.model.SJctrChangeMpFooterModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 *	<p>
 *	機能概要：
 *	<ol>
 * 		<li>MPブレード変更用コントローラ層データコントローラ
 * 	</ol>
 */
public class SJctrChangeMpDC extends SJctrWizardDataController
	implements SJctrChangeMpDef {
	/**
	 * Registers the data models before the listener, so the "COM_MPBLADE" model that the
	 * listener's callback casts and updates is already present.
	 */
	public SJctrChangeMpDC() throws SJcException {
		super(17830017);
		initDataModel();
		
		initListener();
	}
	
	// wizardの開始に必要なモデル,ユーティリティクラスの初期化します。
	private void initDataModel(){
		// 選択処理用モデル追加
		addDataObjectModel( "COM_MPBLADE", new SJctrChangeMpCombDataModel() );
		// サイドバー表示用モデル追加
		addDataObjectModel( "COM_FOOTER", new SJctrChangeMpFooterModel() );
		
	}
	
	// リスナーの登録をします。
	private void initListener() {
		
		// On each SELECT_UNIT notification the combo model's reference data is rebuilt from the
		// cache; the destination model argument is not used.
		addMessageEventListener( NOTIFY_CHANGE_MP.SELECT_UNIT, 
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(
						SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						initRefData();
					}
		});

	}
	
	// 参照データ作成・追加
	private void initRefData(){
		
		// 処理してはいけないので、参照だけ作ります。
		List<?> DKCList = (List<?>)getCache( SJmoGetAllDKCInfo.class );
		// Reads the list that createLDEVList caches. checkConstructData calls createLDEVList right
		// before initRefData, so the list is current on that path.
		List<?> LDEVList = (List<?>)getCache( "KEY_CLASS_LDEVLIST" );
		
		SJctrChangeMpCombDataModel CapModel = 
			(SJctrChangeMpCombDataModel)getDataObjectModel( "COM_MPBLADE" );
		CapModel.refData( LDEVList, DKCList );
		
		CapModel.setDirty();
		
	}
	/**
	 * Adds nine requests to the superclass set: LDEV detail, HDP relation, pool detail, LUSE,
	 * nickname, pool name, all DKC info, all RSGs and snapshot VVOL relation.
	 */
	@Override
	// API:必要になる情報を指定
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		final Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind;
		// Every request is built with a null range and an empty filter list, so no search terms
		// are applied.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		kind = new SJmoGetLdevDetail();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrap = new SJctrGetDirectWrapper(direct);
		set.add(wrap);
		
		kind = new SJmoGetHDPRelation();
		range = null;
		// Each block creates a fresh filter list, so no two requests share one list instance.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrap = new SJctrGetDirectWrapper(direct);
		set.add(wrap);
		
		kind = new SJmoGetPoolDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrap = new SJctrGetDirectWrapper(direct);
		set.add(wrap);
		
		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrap = new SJctrGetDirectWrapper(direct);
		set.add(wrap);
		
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetAllDKCInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetSnapshotVvolRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		return set;
	}

	
	// データ取得処理開始直前のチェック
	// 猶予としてTrueを返します。
	@Override
	// API:データ取得処理が始まる時に呼ばれる
	public boolean checkStartData() {
		// The flag is constant, so this method returns true whether or not an error message is
		// raised below.
		final boolean bChkFlg = true;
		// 開始時は、選択データが取得できている。
		List<?> targetList = (List<?>)getCache( "KEY_SELECT_LDEV_INDEX" );
		// A missing selection and an empty selection both report message 105133.
		if ( targetList == null ) {
			SJctrChangeMpSubWizard.errorMsg( 30, 22, 105133 );
		}else if ( targetList.size() == 0 ) {
			SJctrChangeMpSubWizard.errorMsg( 30, 22, 105133 );
		}
		return bChkFlg;
	}


	// 終了時にチェック
	// すでに正常に走行きている場所のチェックになります。
	// 猶予としてTrueを返します。
	@Override
	// API:データ取得処理が終わり、データを表示する直前に判断するチェック
	public boolean checkConstructData() {
		final boolean bChkFlg = true;

		// Must run before initRefData, which reads the list this call caches.
		createLDEVList();
		
		initRefData();
		
		return bChkFlg;
	}
	// LDEVLISTの各種情報を集めてデータを作る。
	private void createLDEVList(){
		// Errors are collected into these lists while merging and are shown only after all merging
		// is done.
		ArrayList<SJctrErrorColumnData> errLDEVDetailChkList = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrErrorColumnData>	errRsgChkList = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrErrorColumnData>	sysrsg_Err = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrLDEVDetail> LDEVList = new ArrayList<SJctrLDEVDetail>();
		// The same selection key that checkStartData checked.
		List<?> LDEVIndexList = (List<?>)getCache( "KEY_SELECT_LDEV_INDEX" );
		List LDEVDetailList =
			(List)getCache( KEY_CLASS_GETLDEVDETAIL );
		
		if ( LDEVDetailList == null ) {
			// LDEVが存在しない
			SJctrChangeMpSubWizard.errorMsg( 30, 22, 105151 );
		}
		
		// LDEV一覧の数だけ回してLDEVが取得できたか調べる。
		// 取得できない場合はLDEVが取得できない旨通知する。
		
		for ( int i = 0; i < LDEVIndexList.size(); i++ ){
			
			SJmoLdevIndex LDEVIndex
				= (SJmoLdevIndex)LDEVIndexList.get(i);
			
			// binarySearch needs LDEVDetailList sorted in the order its elements compare against
			// an SJmoLdevIndex. For example, selection [5, 9] against details [1, 5, 7] finds 5 at
			// position 1; 9 gives a negative result and is recorded with error 105134.
			int index = Collections.binarySearch( LDEVDetailList, LDEVIndex );
			
			if ( index >= 0 ) {
				// LDEV発見
				SJmoLdevDetail ldev = (SJmoLdevDetail)LDEVDetailList.get(index);
				
				SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
				wkLDEV.setDetailData( ldev );
				LDEVList.add( wkLDEV );
			
			}
			else{	// LDEVが取得できない場合は、エラーメッセージを出力する。
				SJctrError error = new SJctrError( 30, 22, 105134 );
				// LDEV一覧のエラーに追加
				SJctrErrorColumnData errColumn
					= new SJctrErrorColumnData( LDEVIndex, error );
				errLDEVDetailChkList.add(errColumn);
			}
		}
		// LDEVが取得できたので、LDEVRSGを調べる
		// 	オーナーとリソースグループが同じかを見ていきます。
		
		List<SJmoRSGgetAllRsgs> rsgDetailList =
			(List<SJmoRSGgetAllRsgs>)getCache( 
				SJctrCVSMacro.KEY_CLASS_GETRSGDETAIL );
		
		// A null or empty RSG list is logged with level 40000 and reported through output_Error.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			getLogUty().putlog("checkLdev", "rsgDetailList not found", null, 
					40000);
			
			SJctrCVSUtility.output_Error(30, 22, 105248);

		}
		
		// Only the first RSG entry is used, combined with the owner, to build the resource-group
		// helper that both checks below use.
		SJctrResourceGroupUtility rsgUtil =
			new SJctrResourceGroupUtility( this.getOwner(), rsgDetailList.get(0) );
		
		// rsg関連のチェック
		errRsgChkList
			= SJctrCVSUtility.checkRSGLDEVtoLDEV(
					(List<SJmoLdevIndex>)LDEVIndexList, rsgUtil );

		// sysrsgの関連のチェック
		sysrsg_Err =
			SJctrCVSUtility.checkSysRSGLDEVtoLDEV(
					(List<SJmoLdevIndex>)LDEVIndexList, rsgUtil );
		
		
		// When the relation list is absent, this step is skipped and the LDEVs keep no relation
		// data.
		List LDEVRelationList =
			(List)getCache( KEY_CLASS_GETRELATION );
		// 開発環境にデータがないとき
		if ( LDEVRelationList != null ) {
			
			//	プールのIDを取得するのに使用
			
			for ( int i = 0; i < LDEVList.size(); i++ ){
				
				SJctrLDEVDetail LDEVInf = LDEVList.get( i );
				
				// The relation list must be sorted in the order its elements compare against
				// SJctrLDEVDetail.
				int index = Collections.binarySearch( LDEVRelationList, LDEVInf );
				
				if ( index >= 0 ) {
					
					// Relation data is attached only when the pool id is not -1; otherwise the
					// LDEV is left without it.
					SJmoHDPRelation ldev = 
						(SJmoHDPRelation)LDEVRelationList.get(index);
					// プールのIDが存在する場所のみ取得を始めます。
					if ( ldev.getIPoolId() != -1 ) {
						LDEVInf.setRelationData(ldev);
					}
				}
			}
		}
	
		SJctrPoolDetail ctrPool = new SJctrPoolDetail();
		List PoolDetailList =
			(List)getCache( KEY_CLASS_GETPOOLDETAIL );
		// 開発環境にデータがないとき
		if ( PoolDetailList != null ){
			
			for ( int i = 0; i < LDEVList.size(); i++ ){
				
				SJctrLDEVDetail LDEVInf = LDEVList.get( i );
				
				// The search key is the pool index taken from each LDEV. A match sets the pool
				// detail on the LDEV and also feeds it to ctrPool.
				int index = 
					Collections.binarySearch( 
						PoolDetailList, LDEVInf.getPoolIndex() );
				
				if ( index >= 0 ) {
					SJmoPoolDetail wkPool =
						(SJmoPoolDetail)PoolDetailList.get(index);
					LDEVInf.setPoolDetailData( wkPool );
					ctrPool.setData(wkPool);
				}
					
			}
					
		}
		
		List LDEVNameList =
			(List)getCache( KEY_CLASS_LDEVNICKNAME );
		// 開発環境にデータがないとき
		if ( LDEVNameList != null ){
			
			for ( int i = 0; i < LDEVList.size(); i++ ){
				SJctrLDEVDetail LDEVInf = LDEVList.get( i );
				
				// Only matched LDEVs get a nickname; unmatched ones keep the name they already
				// had.
				int index = Collections.binarySearch( 
						LDEVNameList, LDEVInf );
				
				if ( index >= 0 ) {
					SJmoLdevNicknameInfo wkLDEVName = 
						(SJmoLdevNicknameInfo)LDEVNameList.get(index);
					LDEVInf.setStrLdevName( wkLDEVName.getStrNickname() );
				}
			}
		}
		
		List PoolNameList =
			(List)getCache( KEY_CLASS_POOLNAME );
		// 開発環境にデータがないとき
		if ( PoolNameList != null ){	
			for ( int i = 0; i < LDEVList.size(); i++ ){
				SJctrLDEVDetail LDEVInf = LDEVList.get( i );
				
				// The key is a fresh SJmoPoolIndex holding only the pool id read from the LDEV, so
				// the name list must be ordered by pool id for binarySearch.
				SJmoPoolIndex wkPoolIndex = new SJmoPoolIndex();
				wkPoolIndex.setPoolId(LDEVInf.getIRelationPoolID());
				
				int index = Collections.binarySearch( PoolNameList, wkPoolIndex );
				
				if ( index >= 0 ) {
					SJmoPoolNameInfo wkPoolName
						= (SJmoPoolNameInfo)PoolNameList.get(index);
					LDEVInf.setStrPoolName( wkPoolName.getStrName() );
				}
			}
		}
		
		
		//QSPOOLチェック
		List<?> LDEVQSRelationList
			= (List<?>)getCache( SJctrCVSMacro.KEY_CLASS_GETQSRELATION );
		
		
			// Runs whether or not the QS relation list or the pool-name list was found, and works
			// on the same LDEVList built above.
			SJctrComCVSUtility.setQSPoolData(
					LDEVQSRelationList,PoolNameList, LDEVList);
			
			
		// output_errorList throws, so the first non-empty list shown stops this method, and the
		// later lists and the putCache are not reached. LDEV detail errors come first. Sysrsg
		// errors are shown only when there are no RSG errors; for example, zero RSG errors and two
		// sysrsg errors shows the two sysrsg rows.
		if ( errLDEVDetailChkList.size() > 0 ){
				output_errorList(errLDEVDetailChkList);
		}
		if ( errRsgChkList.size() > 0 ) {
			output_errorList(errRsgChkList);		
		}
		else{
			if ( sysrsg_Err.size() > 0) {
				output_errorList(sysrsg_Err);
			}
		}
		
		// Reached only when no error list was shown above.
		putCache( "KEY_CLASS_LDEVLIST", LDEVList );
		
	}
	
	// 終了データチェック
	// これから終了する時
	// 猶予を返します。
	@Override
	// API:サイドバーの「終了」ボタンを押したとき
	public boolean checkEndData() {
		final boolean bChkFlg = true;
		
		SJctrChangeMpCombDataModel model = (SJctrChangeMpCombDataModel)
			getDataObjectModel( "COM_MPBLADE" );
		// Validates the combo selection before the confirmation data is built from it.
		model.chkData();
		
		createConfirmData();
		return bChkFlg;
	}
	
	//	コンファームサブダイアログへ渡すパラメータを生成する。
	public void createConfirmData(){
		SJctrChangeMpCombDataModel model = (SJctrChangeMpCombDataModel)
			getDataObjectModel( "COM_MPBLADE" );
		
		// The selection string is parsed as a byte, for example "3" becomes 3. Byte.parseByte
		// throws NumberFormatException for text that is not a number or lies outside -128..127.
		byte byMpBlade = Byte.parseByte(model.getSelection()) ;
		
		List<?> LDEVDetailList
			= (List<?>)getCache( "KEY_CLASS_LDEVLIST" );
		
		List<SJctrLDEVDetail> ldevList = new ArrayList<SJctrLDEVDetail>();
		
		// Each cached LDEV is copied into a new object through setDetailExData, and the copy gets
		// the selected blade as both the current and the user MP blade id. The cached objects are
		// not changed by these setters.
		for( int i = 0; i < LDEVDetailList.size(); i++ ){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVDetailList.get(i);
			SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
			wkLDEV.setDetailExData(ldev);
			
			wkLDEV.setByCurrentMPBladeID(byMpBlade);
			wkLDEV.setByUserMPBladeID(byMpBlade);
			
			ldevList.add( wkLDEV );
		}
		
		// Sorts by the natural ordering of SJctrLDEVDetail.
		Collections.sort(ldevList);
		
		SJctrChangeMpConfirmData confirmData = new SJctrChangeMpConfirmData();
		confirmData.setLdevDetailList( ldevList );
		
		// The confirmation data also carries the full LDEV detail and LUSE lists, looked up by
		// class key.
		List LDEVList
			= (List)getCache( SJmoGetLdevDetail.class );
		confirmData.setAllLdevDetailList( LDEVList );
		
		List luseList
			= (List)getCache( SJmoGetLdevLuseInfo.class );
		confirmData.setLdevLuseList( luseList );
		
		List<SJctrChangeMpConfirmData> confirmDataList = new ArrayList<SJctrChangeMpConfirmData>();
		
		confirmDataList.add(confirmData);
		
		// Cached as a one-element list.
		putCache( KEY_CLASS_CHANGEMPCONFIRMDATA, confirmDataList );
	}
	
	
	
	
	////////////////////////////////////////////////////////////////////////////
	// INI情報
	@Override
	public String getDispName() {
		
		// The wizard's display name is the guidance text for key "GUID_PROCESSOR_BLADE".
		return getComUtility()
					.getGuidance( "GUID_PROCESSOR_BLADE" );
	}
	////////////////////////////////////////////////////////////////////////////
	// 変更通知の定義
	// wizardのモデルに追加するwizardの固有の処理が実行された場合の通知定義。
	public enum NOTIFY_CHANGE_MP implements SJctrNotifyState
	{
		/**
		 * The only notification, which initListener subscribes to.
		 */
		SELECT_UNIT,		// 選択
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	// エラー情報対策
	
	
	// 複数エラーが生じた場合
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {
		
		// Opens the error dialog with the parent's "COM_TABLE" model and every error row, then
		// always throws. It needs a non-empty list; every caller checks size > 0 first.
		SJctrWizardWindowDC wizard = getWizardWindow();
		SJctrRelatedDispDataObject errDisp =
			wizard.createDialog(SJctrErrorDataController.class, null);
		
		SJctrUserController uc = this.getWizardWindow().getOwner();
		SJctrErrorDataController errDC =
			(SJctrErrorDataController)uc.getDataController(errDisp);
		
		errDC.setParameter(
				this.getWizardWindow().getParentDC()
				.getDataObjectModel("COM_TABLE")
				, errColumnList);
		
		// Only the first row's function, module and error codes form the exception. For example,
		// three rows of 105134 throw one exception with 30, 22, 105134, and the other rows are
		// shown only in the dialog.
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(
				error.getFunc(), error.getModule(), error.getError());
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		throw exp;
	}
	
}
