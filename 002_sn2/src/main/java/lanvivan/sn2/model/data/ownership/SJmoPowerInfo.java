package lanvivan.sn2.model.data.ownership;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * 電源と温度センサの情報クラス
 */
public class SJmoPowerInfo extends SJmoModelData_Base implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	private static final long serialVersionUID = 5598378764490410781L;
	
	/**
	 * 電源容量を保存する
	 * <pre>
	 * ・-1 : 無効値
	 * </pre>
	 */
	private int iPower = -1;
	/**
	 * 電源容量へのゲッタ
	 * @return 電源容量
	 */
	public int getPower() { return iPower; }
	/**
	 * 電源容量へのセッタ
	 * @param power 電源容量
	 */
	public void setPower(int power) { iPower = power; }

	/**
	 * DKC0CL1へのセンサ温度情報へのゲッタ
	 * @return センサ値
	 */
	public byte getTempDKC0CL1() { return bTempDKC0CL1; }
	/**
	 * DKC0CL1へのセンサ温度情報へのセッタ
	 * <pre>
	 * センサ温度情報
	 * ・-128 : 無効値
	 * </pre>
	 * @param tmp センサ値
	 */
	public void setTempDKC0CL1(byte tmp) { bTempDKC0CL1 = tmp; }
	/**
	 * DKC0CL1のセンサ温度情報
	 */
	private byte bTempDKC0CL1 = -128;
	
	/**
	 * DKC0CL2へのセンサ温度情報へのゲッタ
	 * @return センサ値
	 */
	public byte getTempDKC0CL2() { return bTempDKC0CL2; }
	/**
	 * DKC0CL2へのセンサ温度情報へのセッタ
	 * <pre>
	 * センサ温度情報
	 * ・-128 : 無効値
	 * </pre>
	 * @param tmp センサ値
	 */
	public void setTempDKC0CL2(byte tmp) { bTempDKC0CL2 = tmp; }
	/**
	 * DKC0CL2のセンサ温度情報
	 */
	private byte bTempDKC0CL2 = -128;
	
	/**
	 * DKC1CL1へのセンサ温度情報へのゲッタ
	 * @return センサ値
	 */
	public byte getTempDKC1CL1() { return bTempDKC1CL1; }
	/**
	 * DKC1CL1へのセンサ温度情報へのセッタ
	 * <pre>
	 * センサ温度情報
	 * ・-128 : 無効値
	 * </pre>
	 * @param tmp センサ値
	 */
	public void setTempDKC1CL1(byte tmp) { bTempDKC1CL1 = tmp; }
	/**
	 * DKC1CL1のセンサ温度情報
	 */
	private byte bTempDKC1CL1 = -128;
	
	/**
	 * DKC1CL2へのセンサ温度情報へのゲッタ
	 * @return センサ値
	 */
	public byte getTempDKC1CL2() { return bTempDKC1CL2; }
	/**
	 * DKC1CL2へのセンサ温度情報へのセッタ
	 * <pre>
	 * センサ温度情報
	 * ・-128 : 無効値
	 * </pre>
	 * @param tmp センサ値
	 */
	public void setTempDKC1CL2(byte tmp) { bTempDKC1CL2 = tmp; }
	/**
	 * DKC1CL2のセンサ温度情報
	 */
	private byte bTempDKC1CL2 = -128;
	
	/**
	 * クローンデータ作成
	 * 
	 *@return クローンデータ
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// A shallow clone is enough because every field is a primitive.
		return (SJmoPowerInfo)super.clone();
	}
	
	/**
	 * クローンデータ作成<br>
	 * ・データモードを設定して返す
	 */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException
	{
		SJmoModelData_Base retObj = null;

		// Clones first and then sets the data mode on the copy, so the mode of the original is
		// unchanged.
		retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}
}
