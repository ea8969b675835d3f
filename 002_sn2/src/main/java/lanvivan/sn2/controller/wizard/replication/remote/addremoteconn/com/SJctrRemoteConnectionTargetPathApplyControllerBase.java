/*
 * Registers iSCSI paths and then adds remote connections within one apply step. When portType is
 * 1, applyStart builds a single iSCSIcreateiScsiPaths request from targetPathInfo, sends it
 * through the supplier and passes the response to setApplyResult. setApplyResult rebuilds
 * resultData from the overall error and the per-path errors in that response. The remote
 * connection add request is sent only if resultData is null or empty afterwards, and its result
 * goes to the parent's result handling. targetPathInfo and portType must be filled in before
 * applyStart runs, and any exception is turned into an SJctrError.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcIscsiPathsOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <b>概要</b><br />
 * iSCSIパスの登録とリモート接続の追加を行うApplyの基底クラスです。
 */

public abstract class SJctrRemoteConnectionTargetPathApplyControllerBase extends
		SJctrRemoteConnectionApplyControllerBase implements SJmoKeyValueDefine_IF {
	
	private static final long serialVersionUID = 6500021554621354216L;
	/**
	 * Rows to register as iSCSI paths; getSetTargetInfoList emits one iScsiPaths entry per element
	 * in list order, so an empty list yields a request with an empty path list.
	 */
	protected List<SJctrRemoteReplicationTargetPathInfo> targetPathInfo
		= new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
	/**
	 * -1 means not chosen; only the value 1 makes applyStart register iSCSI paths first, and any
	 * other value goes straight to adding the remote connection.
	 */
	protected int portType = -1;

	/** エラー情報格納コレクションのエラー番号用定数 */
	protected static final int ERROR_PART_DIGIT = 100;

	/** レプリケーション機能 */
	protected static final int REMOTE_REPLICATION_FUNCTION			= 1;

	/**
	 * 更新処理です。iSCSIの場合は先にiSCSIパスを登録し、
	 * エラーが無い場合にリモート接続を追加します。
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// 引数チェック
		if (supplier == null) {
			// A null supplier is logged and rejected before any request is built, so nothing is
			// sent.
			SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}

		try {

			if (this.portType == 1)
			{
				ArrayList<SanRequest> createIscsiRetList = getSetTargetInfoList(supplier);

				SJctrLogUty.info(title, "applyStart", "Apply Start!! (iSCSIcreateiScsiPaths)");

				// A null response passes the SanResponse cast below and is reported by
				// setApplyResult as error 107001; any other non-SanResponse object fails the cast
				// and lands in the catch block.
				Object createIscsiTarget =
						supplier.applyStart(getLockId(), createIscsiRetList);

				SanResponse createiScsiPathsResponse = (SanResponse)createIscsiTarget;

				SJctrLogUty.info(title, "applyStart", "Apply End!! (iSCSIcreateiScsiPaths)");

				setApplyResult(createiScsiPathsResponse);
			}

			// When the iSCSI step was skipped, resultData keeps whatever it held before, so the
			// add still runs only if that is null or empty.
			if (resultData == null || resultData.isEmpty())
			{
				ArrayList<?> setAddList = getSetList();

				SJctrLogUty.info(title, "applyStart", "Apply Start!! (RMCPConnections add)");

				Object resultObject = supplier.applyStart(getLockId(), setAddList);

				SJctrLogUty.info(title, "applyStart", "Apply End!! (RMCPConnections add)");

				// The super call is required, because this class's own setApplyResult would parse
				// the connection response as an iSCSI path response.
				super.setApplyResult(resultObject);
			}
		}
		catch (Exception e) {
			// エラー処理
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}
	
	/**
	 * targetPathInfoのリストを生成し、SanRequestのリストを返却します。
	 * @param supplier データサプライア
	 * @return SanRequestのリストが返却されます。
	 * @throws SanDataException
	 */
	public ArrayList<SanRequest> getSetTargetInfoList(SJdsSupplierAgent supplier) throws SanDataException
	{
		// Requestオブジェクト生成
		SanRequest requestData =
			supplier.newRequest("iSCSIcreateiScsiPaths");
		// 接続テストは行わない
		requestData.putBoolean("ConnectionTest", 
				false);
		
		// Each element becomes one object in this list, holding the local port Id and a
		// RemoteiScsiPort with Function 1, IP type, address, TCP port and target name.
		SanList iscsiPathsList = 
			requestData.newList("iScsiPaths");

		for(SJctrRemoteReplicationTargetPathInfo targetInfo : this.targetPathInfo)
		{
			// パス定義情報毎の設定
			SanObject iScsiPathsObj = iscsiPathsList.addObj();

			// パス情報のキー項目
			SanObject iScsiPort = 
				iScsiPathsObj.newObj("iScsiPort");
			iScsiPort.putInt("Id", targetInfo.getSPort());

			// Remote iScsiPorts
			int ipType =  targetInfo.getIIpType();
			SanObject remoteiScsiPort = iScsiPathsObj.newObj("RemoteiScsiPort"); 
			remoteiScsiPort.putInt("Function", REMOTE_REPLICATION_FUNCTION);// 1固定
			remoteiScsiPort.putInt("IpType", ipType);

			// IPアドレス
			if (ipType == SJctrRemoteReplicationTargetPathInfo.IP_TYPE_IPV4)
			{
				// Only IP_TYPE_IPV4 (0) sends the IPv4 array; any other IpType, including the -1
				// default, sends the IPv6 array instead.
				remoteiScsiPort.putIntArray("Ipv4Address",targetInfo.getIIpv4Address());
			} else {
				remoteiScsiPort.putIntArray("Ipv6Address",targetInfo.getIIpv6Address());
			}
			// TCPポート番号
			remoteiScsiPort.putInt("TcpPortNumber",targetInfo.getITcpPortNumber());
			// リモートiSCSIターゲット
			SanObject remoteiScsiTarget = remoteiScsiPort.newObj("RemoteiScsiTarget");
			// iSCSI ターゲット名称
			remoteiScsiTarget.putString("Name",targetInfo.getStrTargetName());

		}

		// The whole path set travels in one request, so the returned list always has exactly one
		// element.
		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
		applyList.add(requestData);
		return applyList;
	}

	/**
	 * iSCSIパス登録の応答からエラー情報を設定します。
	 * 各パスのエラーが存在する場合は先頭のエラーを保持します。
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		
		// Default error (210, 22, 0); setRepError stores an SJctrRcIscsiPathsOperationError in its
		// place when the overall MessageId has a nonzero second element.
		SJctrError error 
			= new SJctrError(210, 22, 0);
		
		// resultData is replaced on every call, so errors left over from an earlier apply cannot
		// block the connection add in applyStart.
		resultData = new ArrayList<SJctrError>();

		try {
			// 引数チェック
			if (!(resultObject instanceof SanResponse)) {
				SJctrLogUty.error(title, "setApplyResult",
						"The instance is not SanResponse type.");
				error.setError(107001);
				setError(error);
			} else {
				setRepError((SanResponse)resultObject, error);
				// Per-path details are read only when the overall error code is nonzero.
				if (getError().getError() != 0) {
					setDetailError((SanResponse)resultObject);
				}
			}
			
			// エラー情報格納コレクションにエラー情報が存在する場合は、
			// 先頭のエラーをエラー情報として保持
			if (this.resultData.size() > 0) {
				// Example: if paths 0 and 2 both failed, resultData holds both entries and
				// getError reports the error for path 0.
				setError(this.resultData.get(0));
			}
			else if (getError().getError() != 0) {
				// With no per-path entries but a nonzero overall error, that error is added so
				// that resultData is non-empty and applyStart skips the connection add.
				this.resultData.add(getError());
			}
					
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "setApplyResult",
				"The error occurred during generating SJctrError from SanResponse."
				+ sdEx.getMessage());
			error = SJctrError.parseError(sdEx);
			// resultData keeps only the entries added before the failure, and if there were none,
			// applyStart still goes on to add the remote connection.
			setError(error);
		}
	}

	// ******************************** Error Assemble ********************************
	/**
	 * 全体エラー情報設定
	 * iSCSIパスの登録APIの残留エラーを設定する．
	 * @param responseObject 受信データ
	 * @param error エラー情報
	 * @throws SanDataException
	 */
	private void setRepError(SanResponse responseObject, SJctrError error) throws SanDataException {
		try {
			// 受信データから全体エラー情報抽出
			SanObject errInfo = responseObject.getObj("ErrorInfo");
			// Only element 1 of MessageId is tested; a zero there counts as success and the
			// default error passed in is kept.
			int[] errMsgId = errInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				SJctrRcIscsiPathsOperationError iscsiError = new SJctrRcIscsiPathsOperationError(errMsgId);
				error = iscsiError;
			}
			// setError runs on both branches, so afterwards getError returns either the default
			// object or the iSCSI error.
			setError(error);
		} catch (SanDataException ex) {
			throw ex;
		}
	}

	/**
	 * 詳細エラー情報設定
	 * 各行のエラーデータを設定する。
	 * @param responseObject 受信データ
	 * @throws SanDataException 
	 */
	protected void setDetailError(SanResponse responseObject) throws SanDataException {
		// iScsiPathsListリストからエラー情報抽出
		SanList iScsiPathsList = responseObject.getList("iScsiPaths");
		SJctrRcIscsiPathsOperationError error = null;
		// A missing iScsiPaths list is only logged, and resultData then receives no per-path
		// entries.
		if (null == iScsiPathsList) {
			SJctrLogUty.info(title, "setDetailError", "iScsiPathsList is null.");
		} else {
			// The loop index is passed on as the path index, so each error records its position in
			// the response list.
			for (int i = 0; i < iScsiPathsList.size(); i++) {
				SanObject iScsiPath = iScsiPathsList.getObj(i);
				error = null;
				error = getOperationError(iScsiPath, i);
				if (null != error) {
					resultData.add(error);
				}
			}
		}
	}
	/**
	 * iSCSIパス定義情報登録APIの各パスの残留エラーを設定する．
	 * エラーあり時にエラーメッセージ，インデックス情報を返す．
	 * @param iScsiPath iScsiPathオブジェクト
	 * @param index iScsiPathリストの各要素番号
	 * @return iSCSIターゲットパスの残留エラー情報(エラーが無い場合はnull)
	 * @throws SanDataException 
	 */
	private SJctrRcIscsiPathsOperationError getOperationError(SanObject iScsiPath, int index)
			throws SanDataException {
		SJctrRcIscsiPathsOperationError error = null;
		SanObject errorInfo = iScsiPath.getObj("ErrorInfo");
		int[] errMsgId = errorInfo.getIntArray("MessageId");
		// Same rule as the overall check: a nonzero element 1 marks this path as failed; otherwise
		// null is returned and the caller adds nothing.
		if (0 != errMsgId[1]) {
			error = new SJctrRcIscsiPathsOperationError(errMsgId, index);
		}
		return error;
	}
}
