/*
 * Holds one KMIP server's wizard settings on top of the base KMIP configuration. It adds
 * certificate file names, several flags, regular-backup times, the key policy and KEK info in
 * force before editing, and a link to a second instance for the secondary server. The primary
 * instance reaches the secondary through confSecon, and getConfList and getTestList expose the
 * pair. The policy level, whether initialization applies and whether bPsOff changed are computed
 * from these fields on each call.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

/**
 *
 * 表示用データクラス
 *
 */
public class SJctrConfiguration extends SJkmsKmipConfiguration {

	private static final long serialVersionUID = 8461580362522259935L;

	private String CFileName = "";
	private String RFileName = "";
	private boolean bV04_1 = false;
	private boolean bGene = false;
	private boolean bProtectKey = false;
	private boolean bSVOS8E = false;
	private List<Integer> lRegularBackupTime = new ArrayList<Integer>();	  // Regular Backup RegularBackupTime
	private boolean bPsOff = false;
	private boolean bSVOS73 = false;
	private boolean bProtect = false;
	/**
	 * Null until setConfSecon runs; getTestList and getConfList read it, so it must be set before
	 * either is called.
	 */
	private SJctrConfiguration confSecon;	// secondary data

	// EncryptionKey
	private SJmoEncryptionKeyGenerationInfo oldPolicy;
	private SJmoEncryptionKeyInfoKEK kekInfo;

	private boolean bInitializeEnc = false;	// EncryptionKeyInitialize

	private boolean bChgHost = false;	
	private boolean bOldPsOff = false;
	

	/**
	 * New instances start with bV04_1, bSVOS8E and bSVOS73 true; every other flag starts false.
	 */
	public SJctrConfiguration() {
		setBV04_1(true);
		setBSVOS8E(true);
		setBSVOS73(true);
	}

	/**
	 * Resets the connection fields to fixed defaults and clears both file names and the key
	 * password; regular-backup settings and this class's flags keep their values.
	 */
	public void setDefault() {
		setEnabled(false);
		setHosttype("Identifier");
		setHost("");
		setPort(5696);
		setTimeout(60);
		setRetryInterval(1);
		setRetryTimes(3);
		this.setCFileName("");
		this.setKeypassword("");
		this.setRFileName("");
	}

	/**
	 * Copies the connection and regular-backup fields from a base configuration; file names, key
	 * password and this class's flags keep their current values.
	 */
	public void setConfData(SJkmsKmipConfiguration conf) {
		setEnabled(conf.getEnabled());
		setHosttype(conf.getHosttype());
		setHost(conf.getHost());
		setPort(conf.getPort());
		setTimeout(conf.getTimeout());
		setRetryInterval(conf.getRetryInterval());
		setRetryTimes(conf.getRetryTimes());
		setRegularbackupEnabled(conf.getRegularbackupEnabled());
		setRegularbackupSchedule(conf.getRegularbackupSchedule());
		setRegularbackupUserid(conf.getRegularbackupUserid());
		setRegularbackupPasswd(conf.getRegularbackupPasswd());
	}

	public String getCFileName() {
		return CFileName;
	}

	public void setCFileName(String fileName) {
		this.CFileName = fileName;
	}

	public String getRFileName() {
		return RFileName;
	}

	public void setRFileName(String fileName) {
		this.RFileName = fileName;
	}

	public boolean isV04_1() {
		return bV04_1;
	}
	public void setBV04_1(boolean bV04_1) {
		this.bV04_1 = bV04_1;
	}

	public boolean isGeneEnc() {
		return bGene;
	}

	public void setBGeneEnc(boolean bGene) {
		this.bGene = bGene;
	}

	public boolean isProtect() {
		return bProtect;
	}

	public void setBProtect(boolean bProtect) {
		this.bProtect = bProtect;
	}

	public boolean isProtectKey() {
		return bProtectKey;
	}

	public void setBProtectKey(boolean bProtectKey) {
		this.bProtectKey = bProtectKey;
	}

	public boolean isSVOS8E() {
		return bSVOS8E;
	}

	public void setBSVOS8E(boolean bSVOS8E) {
		this.bSVOS8E = bSVOS8E;
	}

	public boolean isSVOS73() {
		return bSVOS73;
	}

	public void setBSVOS73(boolean bSVOS73) {
		this.bSVOS73 = bSVOS73;
	}


	public List<Integer> getRegularBackupTime() {
		return this.lRegularBackupTime;
	}

	public void setRegularBackupTime(List<Integer> list) {
		this.lRegularBackupTime = list;
	}


	public boolean isPsOff() {
		return bPsOff;
	}

	public void setBPsOff(boolean bPsOff) {
		this.bPsOff = bPsOff;
	}

	public SJctrConfiguration getConfSecon() {
		return confSecon;
	}

	public void setConfSecon(SJctrConfiguration confData_S) {
		this.confSecon = confData_S;
	}




	public SJmoEncryptionKeyGenerationInfo getOldPolicy() {
		return oldPolicy;
	}

	public void setOldPolicy(SJmoEncryptionKeyGenerationInfo gInfo) {
		this.oldPolicy = gInfo;
	}

	public SJmoEncryptionKeyInfoKEK getOldKEKInfo() {
		return kekInfo;
	}

	public void setOldKEKInfo(SJmoEncryptionKeyInfoKEK kek) {
		this.kekInfo = kek;
	}

	/**
	 * Returns the level at the first failing check, tested in the order enabled, GeneEnc,
	 * ProtectKey, Protect. For example, enabled with GeneEnc and ProtectKey true but Protect false
	 * gives 4; all four true gives 5.
	 */
	public int getPolicyInf() {
		// policy level derived from the enabled settings
		int rtn = 0;
		if (!this.getEnabled()) {
			rtn = 1;
		} else if (!this.isGeneEnc()) {
			rtn = 2;
		} else if (!this.isProtectKey()) {
			rtn = 3;
		} else if (!this.isProtect()) {
			rtn = 4;
		} else {
			rtn =5;
		}
		return rtn;
	}

	/**
	 * This instance always comes first; the secondary is added only when enabled, so the list
	 * holds one or two entries.
	 */
	public List getTestList() {
		List<SJctrConfiguration> testList = new ArrayList<SJctrConfiguration>();
		testList.add(this);
		if (this.getConfSecon().getEnabled()) {
			testList.add(this.getConfSecon());
		}
		return testList;
	}

	/**
	 * Always two entries, this instance then the secondary, whether or not the secondary is
	 * enabled.
	 */
	public List getConfList() {
		List<SJctrConfiguration> confList = new ArrayList<SJctrConfiguration>();
		confList.add(this);
		confList.add(this.getConfSecon());
		return confList;
	}

	public boolean isInitializeEnc() {
		// false while no key generation policy is set
		if (getOldPolicy().getIEncKeyGenerationInfo() > 0) {
			return this.bInitializeEnc;
		} else {
			return false;
		}
	}

	public void setInitializeEnc(boolean bInit) {
		this.bInitializeEnc = bInit;
	}

	/**
	 * @return the bChgHost
	 */
	public boolean isChgHost() {
		return bChgHost;
	}

	/**
	 * @param bChgHost the bChgHost to set
	 */
	public void setBChgHost(boolean bChgHost) {
		this.bChgHost = bChgHost;
	}

	public void setBOldPsOff(boolean bOldPsOff) {
		this.bOldPsOff = bOldPsOff;
	}

	public boolean isOldPsOff() {
		return bOldPsOff;
	}
	
	/**
	 * True when bPsOff differs from the value recorded by setBOldPsOff, for example old false and
	 * current true.
	 */
	public boolean isChgPsOff() {
		return !(this.bPsOff == this.bOldPsOff);
	}
}
