/*
 * Apply controller that turns each LDEV detail to be changed into four apply records: command
 * device, command-device security, user authentication and device-group definition. Each record is
 * keyed by the LDEV's LDKC, CU and LDEV values and carries a byte flag, 1 when the matching
 * boolean on the detail is true and 0 otherwise. getSetList returns these records grouped by type.
 * getLeadTime estimates the run time from the number of records. setApplyList must be called
 * before either method, or the default empty list yields no records.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevAuth;
import lanvivan.serverux.dataimpl.SetCommandDevSec;
import lanvivan.serverux.dataimpl.SetDevGrpDefine;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 「コマンドデバイス設定」アプライコントローラ
 * <br>
 */
public class SJctrEditCommandDevicesAC extends SJctrApplyController {

	
	/** LUNM基準時間 */
	private static final int LUNM_BASE_TIME = 30;
	
	/** 補正係数 */
	private static final double COEFFICIENT = 0.003;

	/** 設定パラメータ値：リセット */
	private static final int PARAMK_RESET = 0;
	/** 設定パラメータ値：セット */
	private static final int PARAMK_SET = 1;

	// 変更するLDEV情報リスト
	List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>();

	/**
	 * 変更するLDEV情報の設定. setListを作成する前に呼び出す
	 *
	 * @param ldevDetailList 変更するLDEV一覧
	 */
	public void setApplyList(List<SJmoLdevDetail> ldevDetailList) {
		// Stored by reference; the records are built from whatever the list holds when getSetList
		// runs.
		this.ldevDetailList = ldevDetailList;
	}

	/**
	 * 設定するコマンドデバイス関連のアプライデータをListにして返す.
	 */
	@Override
	public ArrayList<?> getSetList() {
		
		// Each of the four lists receives exactly one record per LDEV, so every capacity is preset
		// to the LDEV count.
		ArrayList<SetCommandDev> setCmdDevList = 
				new ArrayList<SetCommandDev>(ldevDetailList.size());
		ArrayList<SetCommandDevSec> setCmdDevSecList = 
				new ArrayList<SetCommandDevSec>(ldevDetailList.size());
		ArrayList<SetCommandDevAuth> setCmdDevAuthList = 
				new ArrayList<SetCommandDevAuth>(ldevDetailList.size());
		ArrayList<SetDevGrpDefine> SetDevGrpDefineList = 
				new ArrayList<SetDevGrpDefine>(ldevDetailList.size());
		
		for(SJmoLdevDetail ldevDtl : ldevDetailList) {
			SetCommandDev setComDev = createSetCommandDev(ldevDtl);
			setCmdDevList.add(setComDev);

			SetCommandDevSec setComDevSec = createSetCommandDevSec(ldevDtl);
			setCmdDevSecList.add(setComDevSec);

			SetCommandDevAuth setComDevAuth = createSetCommandDevAuth(ldevDtl);
			setCmdDevAuthList.add(setComDevAuth);

			SetDevGrpDefine setDevGrpDef = createSetDevGrpDefine(ldevDtl);
			SetDevGrpDefineList.add(setDevGrpDef);
		}
		
		// The total is always four times the number of LDEVs; for example, 5 LDEVs give 20
		// records.
		int applySize =   setCmdDevList.size()
						+ setCmdDevSecList.size()
						+ setCmdDevAuthList.size()
						+ SetDevGrpDefineList.size();
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		// The addAll order fixes the output order: every command-device record first, then all
		// security, then all user authentication, then all device-group records.
		applyList.addAll(setCmdDevList);
		applyList.addAll(setCmdDevSecList);
		applyList.addAll(setCmdDevAuthList);
		applyList.addAll(SetDevGrpDefineList);

		return applyList;
	}
	
	/*
	 * 「コマンドデバイス」アプライデータ作成
	 */
	private SetCommandDev createSetCommandDev(SJmoLdevDetail ldevDtl) {
		
		SetCommandDev setCmdDev = new SetCommandDev();
		
		// コマンドデバイス値取得・設定
		byte comDev = 0;
		setCmdDev.setSLDKC(ldevDtl.getSLdkc());
		setCmdDev.setSCU(ldevDtl.getSCu());
		setCmdDev.setSLDEV(ldevDtl.getSLdev());
		if (ldevDtl.getbLUPathCmdDev()) {
			comDev = PARAMK_SET;
		}
		setCmdDev.setByCommandDev(comDev);
		
		return setCmdDev;
	}

	/*
	 * 「コマンドデバイスセキュリティ値」アプライデータ作成
	 */
	private SetCommandDevSec createSetCommandDevSec(SJmoLdevDetail ldevDtl) {

		SetCommandDevSec setCmdDevSec = new SetCommandDevSec();
		
		// CommandDevセキュリティ値取得
		byte comDevSec = 0;
		// Setするキー項目を設定
		setCmdDevSec.setSLDKC(ldevDtl.getSLdkc());
		setCmdDevSec.setSCU(ldevDtl.getSCu());
		setCmdDevSec.setSLDEV(ldevDtl.getSLdev());
		if (ldevDtl.getbLUPathCmdDevSec()) {
			comDevSec = PARAMK_SET;
		}
		setCmdDevSec.setByCommandDevSec(comDevSec);
		
		return setCmdDevSec;
	}

	/*
	 * 「ユーザ認証」アプライデータ作成
	 */
	private SetCommandDevAuth createSetCommandDevAuth(SJmoLdevDetail ldevDtl) {
		
		SetCommandDevAuth setCmdDevAuth = new SetCommandDevAuth();
		
		// CommandDevAuth値取得
		byte comDevAuth = 0;
		// Setするキー項目を設定
		setCmdDevAuth.setSLDKC(ldevDtl.getSLdkc());
		setCmdDevAuth.setSCU(ldevDtl.getSCu());
		setCmdDevAuth.setSLDEV(ldevDtl.getSLdev());
		if (ldevDtl.getbCmdDevAuth()) {
			comDevAuth = PARAMK_SET;
		}
		setCmdDevAuth.setByCommandDevAuth(comDevAuth);
		
		return setCmdDevAuth;
	}

	/*
	 * 「デバイスグループ」アプライデータ作成
	 */
	private SetDevGrpDefine createSetDevGrpDefine(SJmoLdevDetail ldevDtl) {
		
		SetDevGrpDefine setDevGrpDefine = new SetDevGrpDefine();
		
		// DevGrpDefine値取得
		byte devGrpDefine = 0;
		// Setするキー項目を設定
		setDevGrpDefine.setSLDKC(ldevDtl.getSLdkc());
		setDevGrpDefine.setSCU(ldevDtl.getSCu());
		setDevGrpDefine.setSLDEV(ldevDtl.getSLdev());
		if (ldevDtl.getbDevGrpDefine()) {
			devGrpDefine = PARAMK_SET;
		}
		setDevGrpDefine.setByDevGrpDefine(devGrpDefine);
		
		return setDevGrpDefine;
	}


	/**
	 * 想定所要時間[s].
	 *
	 * @return 想定所要時間(秒)
	 */
	@Override
	public int getLeadTime() {
		// The full apply list is rebuilt only to count it, so its size is four times the number of
		// LDEVs.
		ArrayList<?> applylist = getSetList();
		// For example, 10 LDEVs give 40 records and 30 + 40 × 0.003 = 30.12 seconds; with no LDEVs
		// the result is exactly 30.
		double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT);
		// Rounds up to a whole second, so 30.12 becomes 31 and the cast to int loses nothing.
		leadtime = Math.ceil(leadtime);

		// 秒で切り上げ
		return (int)leadtime;
	}
}
