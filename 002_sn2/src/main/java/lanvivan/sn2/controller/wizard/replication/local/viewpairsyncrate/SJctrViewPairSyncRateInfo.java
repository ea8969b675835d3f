/*
 * Holds one row of sync-rate data. Because it extends SJmoLdevIndex, the row carries its own LDEV
 * index and adds the P-VOL index, MU number, pair status, rate and copy pace. Sorting a list of
 * rows uses the ordering inherited from SJmoLdevIndex, since this class defines no comparison of
 * its own.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewPairSyncRateInfo extends SJmoLdevIndex{

	private static final long serialVersionUID = 1830452239457099501L;

    /**
     * Starts as a fresh index, so the getter returns non-null until the setter is given null; the
     * setter keeps the given reference without copying it.
     */
    private SJmoLdevIndex pvolIndex = new SJmoLdevIndex();

    /**
     * All four values start at -1, and that is what a row reports for any value that was never
     * set.
     */
    private short muNum = -1;
    private int pairstatus = -1;
    private short pairrate = -1;
    private short pairCopyPace = -1;

    /**
     * @return pvolIndex
     */
    public SJmoLdevIndex getPvolIndex()
    {
        return pvolIndex;
    }

    /**
     * @param pvolIndex セットする pvolIndex
     */
    public void setPvolIndex(SJmoLdevIndex pvolIndex)
    {
        this.pvolIndex = pvolIndex;
    }

    /**
     * @return muNum
     */
    public short getMuNum()
    {
        return muNum;
    }

    /**
     * @param muNum セットする muNum
     */
    public void setMuNum(short muNum)
    {
        this.muNum = muNum;
    }

    /**
     * @return pairstatus
     */
    public int getPairstatus()
    {
        return pairstatus;
    }

    /**
     * @param pairstatus セットする pairstatus
     */
    public void setPairstatus(int pairstatus)
    {
        this.pairstatus = pairstatus;
    }

    /**
     * @return pairrate
     */
    public short getPairrate()
    {
        return pairrate;
    }

    /**
     * @param pairrate セットする pairrate
     */
    public void setPairrate(short pairrate)
    {
        this.pairrate = pairrate;
    }

    /**
     * @return pairCopyPace
     */
    public short getPairCopyPace()
    {
        return pairCopyPace;
    }

    /**
     * @param pairCopyPace セットする pairCopyPace
     */
    public void setPairCopyPace(short pairCopyPace)
    {
        this.pairCopyPace = pairCopyPace;
    }

}
