/*
 * A sort key for an LU path that adds an LDKC, CU and LDEV triple to the port, host group and LUN
 * held by the parent SJctrPathIndex. Both constructors and setIndex set all six values through the
 * accessors. compareTo first uses the parent's order and only breaks ties by LDKC, then CU, then
 * LDEV.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * LUPATH定義で利用するキーとした、所属するポートホストグループ情報を保持する情報
 */
public class SJctrLuPathLdevIndex extends SJctrPathIndex{

	// LDEV格納用
	protected short	sLdkc = -1;
	/**
	 * These fields default to -1, but both constructors overwrite them.
	 */
	protected short sCu = -1;
	protected short sLdev = -1;

	public SJctrLuPathLdevIndex(short sPort, short sHostGroup, short sLun, short sLdkc, short sCu, short sLdev)
	{
		// 親クラス設定
		setPort(sPort);
		setHostGroup(sHostGroup);
		setLun(sLun);

		// LDEV情報は別途保持
		setLdkc(sLdkc);
		setCu(sCu);
		setLdev(sLdev);
	}

	// データ情報から設定するパラメータ
	public SJctrLuPathLdevIndex(SJmoPortLunInfo portLunInfo, SJmoPortLunDetail portLunDtl)
	{
		// 親クラス設定
		setPort(portLunInfo.getSPort());
		// The port comes from the port LUN info, while the host group, LUN and LDEV triple come
		// from the port LUN detail.
		setHostGroup(portLunDtl.getSHostGroup());
		setLun(portLunDtl.getSLUN());

		// LDEV情報は別途保持
		setLdkc(portLunDtl.getSLDKC());
		setCu(portLunDtl.getSCU());
		setLdev(portLunDtl.getSLDEV());
	}


	////////////////////////////////////////////////
	//アクセッサ
	public void setLdkc(short sLdkc)
	{
		this.sLdkc = sLdkc;
	}

	public short getLdkc()
	{
		return sLdkc;
	}

	public void setCu(short sCu)
	{
		this.sCu = sCu;
	}

	public short getCu()
	{
		return sCu;
	}

	public void setLdev(short sLdev)
	{
		this.sLdev = sLdev;
	}

	public short getLdev()
	{
		return sLdev;
	}

	public void setIndex(short sPort, short sHostGroup, short sLun, short sLdkc, short sCu, short sLdev)
	{
		// 親クラス設定
		setPort(sPort);
		setHostGroup(sHostGroup);
		setLun(sLun);

		// LDEV情報は別途保持
		setLdkc(sLdkc);
		setCu(sCu);
		setLdev(sLdev);
	}

	/**
	 * 比較
	 */
	@Override
	public int compareTo (Object keyObj)
    {
		// 親クラスの値優先
		int ret = super.compareTo(keyObj);

		// 自身のパラメータで同一情報かを判定
		SJctrLuPathLdevIndex pathLdev = (SJctrLuPathLdevIndex)keyObj;

		// The argument must be an SJctrLuPathLdevIndex, or the cast above throws
		// ClassCastException. Each later field is compared only while all earlier fields are
		// equal.
		if ( 0 == ret )
		{
			// The two shorts are subtracted as ints. For example, sLdkc 0 against 1 gives -1, so
			// this key sorts first, and 3 against 3 gives 0, so the CU is compared next.
			ret = this.sLdkc - pathLdev.sLdkc;
		}

		if ( 0 == ret )
		{
			ret = this.sCu - pathLdev.sCu;
		}

		if ( 0 == ret )
		{
			ret = this.sLdev - pathLdev.sLdev;
		}

		return ret;
	}

}
