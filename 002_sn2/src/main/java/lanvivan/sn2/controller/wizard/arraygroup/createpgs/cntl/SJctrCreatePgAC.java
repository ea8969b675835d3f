/*
 * Assist controller that creates parity groups from a map of scattered parity group info.
 * getSetList builds one MNTcreateParityGroups request: each group with its id pair, RAID level,
 * CLPR, encryption, copyback, virtualization and emulation settings and drives, then one
 * InterleavingSettings entry per concatenated group listing its member ids. setApplyResult turns a
 * nonzero response error code into an overall error plus one error per returned group, collected
 * for getResultData. A SanDataException in either path becomes an internal parity group error.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.PgPdevInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.ScatteredPgInfo;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * パリティグループを作成するアシストコントローラです。
 *
 */
public class SJctrCreatePgAC extends SJctrForciblyAC {
	private static final long serialVersionUID = 4968474993419699414L;

	/**
	 * Held as passed to the constructor and read on each getSetList call.
	 */
	private Map<Integer, ScatteredPgInfo> info;

	/**
	 * Appended to by setApplyResult and never cleared here, so errors from repeated applies
	 * accumulate.
	 */
	private List<SJctrError> resultData = new ArrayList<SJctrError>();

	/**
	 * コンストラクタです。
	 *
	 * @param info パリティグループ情報
	 */
	public SJctrCreatePgAC(Map<Integer, ScatteredPgInfo> info) {
		this.info = info;
	}

	@Override
	public int getLeadTime() {
		return 65;
	}

	@Override
	public ArrayList<SanRequest> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			// All groups go into this one request, so the returned list holds one request, or none
			// if a SanDataException stops the build.
			SanRequest request = newRequest("MNTcreateParityGroups");
			SanList parityGroups = request.newList("ParityGroups");

			for (ScatteredPgInfo pgInfo : info.values()) {
				for (PgPdevInfo pgPdev : pgInfo.getPgPdevs()) {
					// A fresh buffer per group, used only for the log line below.
					StringBuffer buf = new StringBuffer();

					SJmoPgDetail pgDtl = pgPdev.getPg();

					SanObject pg = parityGroups.addObj();
					// A group is identified by the pair [FB4, PG]; the interleaving section below
					// uses the same pair.
					pg.putIntArray("Id", new int[]{pgDtl.getFB4(), pgDtl.getPG()});
					pg.putInt("RaidLevel", pgDtl.getRaidLevel());
					SanObject clpr = pg.newObj("Clpr");
					clpr.putInt("Id", pgDtl.getCLPR());

					// 暗号化情報
					pg.putBoolean("Encryption", pgPdev.getEnc().getEncrypt() == 1);

					// コピーバック機能は、有効ならtrue を、無効ならfalse を設定します。
					pg.putBoolean("Copyback", pgDtl.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED);

					// 仮想化モード
					pg.putBoolean("VirtualizationMode", pgDtl.getBVirtMode());

					// パリティーグループのBaseEmulationType
					pg.putInt("EmulationType", pgDtl.getBaseEmulationType());

					// Each drive is identified by the pair [CDEV, RDEV].
					SanList drives = pg.newList("Drives");

					for (SJmoPdevDetail pdev : pgPdev.getPdevs()) {
						SanObject drive = drives.addObj();

						drive.putIntArray("Id", new int[]{pdev.getCDEV(), pdev.getRDEV()});

						// The separator goes only between entries, so three drives log as "a,b,c".
						if (buf.length() > 0) {
							buf.append(",");
						}
						buf.append(pdev.toString());
					}

					SJctrLogUty.info(getClass().getSimpleName(), "getSetList", "PG:" + pgDtl.getIndexKey() + " PDEV:" + buf.toString());
				}
			}

			// 連結対象PG情報
			SanList interleavedInfos = request.newList("InterleavingSettings");
			
			// Second pass over the same map: only concatenated infos get an interleaving entry,
			// and each lists all of its member groups.
			for (ScatteredPgInfo pgInfo : info.values()) {
				if (pgInfo.isConcatenatedPg()) {
					SanObject interleavedInfo = interleavedInfos.addObj();
					SanList memberPgs = interleavedInfo.newList("ParityGroups");
					
					for (PgPdevInfo pgPdev : pgInfo.getPgPdevs()) {
						SJmoPgDetail pgDtl = pgPdev.getPg();

						SanObject memberPg = memberPgs.addObj();
						memberPg.putIntArray("Id", new int[]{pgDtl.getFB4(), pgDtl.getPG()});
					}
				}
			}

			list.add(request);
		} catch (SanDataException e) {
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
		}

		return list;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The superclass handles the result first; the code below only adds error details.
		super.setApplyResult(resultObject);

		try {
			if (resultObject == null) {
				// A null result adds nothing beyond what the superclass did.
				return;
			}

			SanResponse response = (SanResponse)resultObject;
			
			// RMIのエラー情報を取得する
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);

			// A zero code means success and leaves resultData unchanged.
			if (errorInfo.getErrorCode() != 0) {
				SJctrError error = errorInfo.createError();
				setError(error);

				SanList parityGroups = response.getList("ParityGroups");
				// Each returned group's own ErrorInfo becomes one entry in resultData.
				for (SanObject pg : parityGroups) {
					SanObject pgErrorInfo = pg.getObj("ErrorInfo");
					SJctrError createError = new SJctrKeyValueErrorInfo(pgErrorInfo).createError();
					resultData.add(createError);
				}
			}
		} catch (SanDataException e) {
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		// Returns the live list, not a copy.
		return resultData;
	}
}
