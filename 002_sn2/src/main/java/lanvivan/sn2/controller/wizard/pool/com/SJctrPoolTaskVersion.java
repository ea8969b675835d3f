/*
 * Holds a pool task version number, which the drive type column compares against 1 to set its
 * external tier flag.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.io.Serializable;

public class SJctrPoolTaskVersion implements Serializable{

	private static final long serialVersionUID = 7110356334871567142L;

	private int iPoolTaskVersion = 0;
	private boolean bSVOS7 = false;
	private boolean bSVOS72 = false;

	public SJctrPoolTaskVersion(int iPoolTaskVersion) {
		this.iPoolTaskVersion = iPoolTaskVersion;
		// The only constructor sets both flags true, so isSVOS7 and isSVOS72 return true for every
		// instance.
		this.bSVOS7 = true;
		this.bSVOS72 = true;
	}

	public int getIPoolTaskVersion() {
		return iPoolTaskVersion;
	}

	public boolean isSVOS7() {
		return bSVOS7;
	}

	public boolean isSVOS72() {
		return bSVOS72;
	}


}
