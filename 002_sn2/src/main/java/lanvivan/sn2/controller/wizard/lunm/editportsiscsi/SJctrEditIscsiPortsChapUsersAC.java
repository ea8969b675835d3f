/*
 * Builds and submits one iSCSIupdateiScsiInitiatorUsers request that writes the CHAP user name,
 * the secret, or both for each listed iSCSI port, then turns the response into per-port and
 * overall errors. The caller first hands over the edited ports and the checked items through
 * setApplyList. applyStart then fills an iScsiPorts list with one entry per port, sends it under
 * the lock id, and passes the raw response to getMapChapUsersErrorInfo. That method fills
 * representativeError and errorMap, and setApplyResult reads them to set the overall error and to
 * build resultData in port order; getResultData and hasApplyResult expose that list.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <pre>
 * 
 * [機能説明]
 * SN2のEditIscsiPortsChapUsers(ポートの CHAP ユーザ名/シークレット)の申し込みを行うクラス
 * </pre>
 */
public class SJctrEditIscsiPortsChapUsersAC extends SJctrApplyController
		implements SJmoKeyValueDefine_IF {

	/* リードタイム算出 */
	private static final int PORT_TIME = 6;

	/* ポート設定情報リスト */
	private List<SJmoPortDetail> mPortDetailList = null;
	
	/**
	 * Items ticked on the input page. A port's InitiatorUser object gets a Name or Secret key only
	 * when that item is in this set.
	 */
	private HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> mCheckBoxSet; //新たにチェックボックスの入力内容を取得
	
	/* エラー情報リスト */
	List<SJctrError> resultData = null;

	/* SanResponce */
	SanResponse result = null;

	/* エラー情報マップ */
	private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();

	/* 代表エラー：I/Fエラー等、複数ポートに共通なエラー情報 */
	private SJctrError representativeError = null;

	
	// -------------------------------------------------
	//
	// APIのリードタイムを返す。
	//
	// -------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLeadTime() {

		ArrayList<?> applylist = getSetList();

		// The lead time is PORT_TIME units for each entry in the list returned by getSetList.
		return PORT_TIME * applylist.size();
	}

	// -------------------------------------------------
	//
	// 申し込みデータを設定する。
	// 入力されたポート情報リストを引数から取得してメンバへ設定。
	//
	// -------------------------------------------------
	/**
	 * SetPortList設定処理
	 * 
	 * @param portDetailList
	 *            ポート情報リスト
	 * @param checkBoxSet
	 *            チェックされた入力項目
	 */
	public void setApplyList( List<SJmoPortDetail> portDetailList, HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> checkBoxSet) {
		mPortDetailList = portDetailList;
		mCheckBoxSet = checkBoxSet;
		return;
	}

	// -------------------------------------------------
	//
	// 申し込みリストを返す。
	//
	// -------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<?> getSetList() {
		return new ArrayList<Object>(1);
	}

	// -------------------------------------------------
	//
	// APIを呼び出し、Applyを行う。
	//
	// -------------------------------------------------
	/**
	 * <pre>
	 * 申し込み処理⇒iSCSIupdateiScsiInitiatorUsersを呼び出す。
	 * </pre>
	 * 
	 * @param supplier
	 *            SJdsSupplierAgent
	 */
	@Override
	protected void applyStart( SJdsSupplierAgent supplier ) {
		// A missing supplier is logged and thrown as NullPointerException before any request is
		// built, so nothing is recorded through setError.
		if ( supplier == null ) {
			SJctrLogUty.error( title, "applyStart", "SJdsSupplierAgent is null." );
			throw new NullPointerException();
		}

		try {
			SJctrLogUty.info( title, "applyStart", "make Apply Data." );
			SanRequest requestData = supplier.newRequest( "iSCSIupdateiScsiInitiatorUsers" );
			// Each port becomes one object in this iScsiPorts list, so the whole update travels as
			// a single request.
			SanList reqPortList = requestData.newList( "iScsiPorts" );

			// -------------------------------------------------
			//
			// iSCSIupdateiScsiInitiatorUsers のリクエスト。
			//
			// -------------------------------------------------
			if ( mPortDetailList == null ) {
				// Without a port list the method returns here, before the request is sent and
				// before setApplyResult runs, so no result is recorded in this call.
				SJctrLogUty
						.error(
								"SJctrEditIscsiPortIsnsAC",
								"applyStart",
								"Parameter is invalid." );
				return;
			} else {

				for ( SJmoPortDetail portDetail : mPortDetailList ) {
					SanObject portsParam = reqPortList.addObj();
					
					// The server identifies each port only by this Id, and the response entries
					// are matched back to the ports by the same Id.
					portsParam.putInt( "Id", portDetail.getSPort() );
					// iSCSIdeleteiScsiInitiatorUsers と対になる要求: チェックされた項目のみ送る
					SanObject portsUser = portsParam.newObj( "InitiatorUser" );
					// An unchecked item leaves its key out of InitiatorUser. If neither item is
					// checked, the port is still sent with an empty InitiatorUser object.
					if ( mCheckBoxSet.contains( SJctrEditIscsiPortsData.CHECKBOX_ITEM.CHAP_USER_NAME ) ){
						portsUser.putString( "Name", portDetail.getStrUserName() );
						SJctrLogUty.info( title, "applyStart", "CHAP User Name : " + portDetail.getStrUserName() );
					}
					if ( mCheckBoxSet.contains( SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECRET ) ){
						portsUser.putString( "Secret", portDetail.getStrSecret() );
					}
				}
			}
		
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>( 1 );
			applyList.add( requestData );
			
			SJctrLogUty.info( title, "applyStart", "Apply Start!! (iSCSIupdateiScsiInitiatorUsers)" );
			// The request list holds exactly this one request. The returned object is checked for
			// type in getMapChapUsersErrorInfo.
			Object resultObject = supplier.applyStart( getLockId(), applyList );
			SJctrLogUty.info( title, "applyStart", "Apply End!! (iSCSIupdateiScsiInitiatorUsers)" );

			//レスポンスからエラー情報を取得
			getMapChapUsersErrorInfo( resultObject );
			
			//最後にエラーコードを書き込むメソッドを呼ぶ
			setApplyResult();
		}
		catch ( SJcException se ) {
			// On each of these exception paths the failure becomes the overall error and
			// setApplyResult is skipped, so no per-port list is built in this call.
			SJctrLogUty.error( title, "applyStart", "SJcException occurred. " + se.getMessage() );
			SJctrError error = SJctrError.parseError( se );
			setError( error );
			return;
		}
		catch ( SanDataException sdEx ) {
			SJctrLogUty.error( title, "applyStart", "The Key-Value interfaced error occurred. " + sdEx.getMessage() );
			SJctrError error = SJctrError.parseError( sdEx );
			setError( error );
			return;
		}catch (Exception e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError( error );
			return;
		}
	}

	// -------------------------------------------------
	//
	// 個別エラー情報を返す。
	//
	// -------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<SJctrError> getResultData() {
		SJctrLogUty.info( title, "getResultData", "set resultData." );
		return resultData;
	}

	// -------------------------------------------------
	//
	// レスポンスからErrorInfoを抽出し、マップにセットする。
	//
	// -------------------------------------------------
	/**
	 * <pre>
	 * レスポンスからErrorInfoを抽出し、マップにセットする。
	 * </pre>
	 * 
	 * @param object
	 *            SanResponceに変換する前のレスポンス
	 * @throws
	 *             SanDataException
	 */
	private void getMapChapUsersErrorInfo( Object object )
			throws
			SanDataException {

		// A response of any other type, including null, becomes error 107001 and is thrown as
		// SJcException; applyStart's handler records it as the overall error.
		if ( !( object instanceof SanResponse ) ) {

			SJcException error = SJctrIscsiUtility.makeException( 107001 );
			throw error;
		}

		SanResponse responseData = (SanResponse)object;

		// Array型を使用してレスポンスを確認
		// エラーがなければ"0"が返却される
		if ( representativeError == null )
		{
			// The top-level ErrorInfo is read only while no representative error is held, so the
			// first one found is kept.
			SanObject repErrorInfo = responseData.getObj( "ErrorInfo" );
			int[] errMsgId = repErrorInfo.getIntArray( "MessageId" );
			// Element 1 of MessageId decides the outcome: zero means no error, and any other value
			// stores the whole array as the representative error.
			if ( 0 != errMsgId[ 1 ] ) {
				representativeError = new SJctrIscsiOperationError( errMsgId );
			}
		}

		// ポートモデル(iSCSI)のリストを取得してエラー情報を取得する
		SanList iScsiPortList = responseData.getList( "iScsiPorts" );

		// One index object is reused for every port, and only its string form is kept as the map
		// key.
		SJmoPortIndex portIndex = new SJmoPortIndex();

		for ( SanObject iScsiPort : iScsiPortList ) {

			SanObject errInfo = iScsiPort.getObj( "ErrorInfo" );
			int[] errMsgId = errInfo.getIntArray( "MessageId" );

			portIndex.setSPort( (short)iScsiPort.getInt( "Id" ) );

			String strPort = portIndex.toString();

			// The first entry for a port wins. A repeated Id in the response, or a port already
			// stored by an earlier call, is skipped, because errorMap is never cleared.
			if ( !errorMap.containsKey( strPort ) ) {
				if ( 0 != errMsgId[ 1 ] ) {

					SJctrLogUty.info( title, "getMapPortErrorInfo", "Port : " + strPort + ", Error : " + Arrays.toString( errMsgId ) );
				}
				// Every listed port gets an entry, including successful ones, so setApplyResult
				// can report a status for each port. Nonzero codes are also logged.
				SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId );
				errorMap.put( strPort, iscsiError );
			}
		}
	}

	// -------------------------------------------------
	//
	// 申し込み結果をセットする。
	//
	// -------------------------------------------------
	/**
	 * <pre>
	 * 申し込み結果をセットする。
	 * </pre>
	 * 
	 * 
	 */
	protected void setApplyResult() {
		SJctrLogUty.info( title, "setApplyResult", "start." );
		// The base result is cleared first. The overall error then comes from representativeError,
		// or is success code 0 when the response carried none.
		super.setApplyResult( null );

		if ( representativeError != null ) {

			setError( representativeError );
		}
		else {
			// 代表エラーがない場合は成功
			setError( SJctrIscsiUtility.makeError( 0 ) );
		}

		// resultData is built only when errorMap holds at least one port. It follows
		// mPortDetailList order, not response order, and a requested port missing from the
		// response gets a null entry. For example, if ports 1 and 2 are requested and only port 2
		// is answered, the list is null followed by port 2's error.
		if ( errorMap.size() > 0 ) {
			// 成功・失敗問わず複数ポートのエラー情報を返す
			resultData = new ArrayList<SJctrError>( mPortDetailList.size() );
			// Each port detail is looked up by its toString, the same form used for the keys
			// written in getMapChapUsersErrorInfo.
			for ( SJmoPortIndex port : mPortDetailList ) {
				SJctrError error = errorMap.get( port.toString() );
				resultData.add( error );
			}
		}
	}

	// -------------------------------------------------
	//
	// 申し込み結果の有無を返す。
	//
	// -------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		// This is true only while resultData holds a non-empty per-port list. The failure paths
		// never build one.
		if ( ( resultData != null ) && ( resultData.size() > 0 ) ) {
			rtn = true;
		}
		return rtn;
	}

}
