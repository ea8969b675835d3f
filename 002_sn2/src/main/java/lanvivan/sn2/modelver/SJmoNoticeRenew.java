package lanvivan.sn2.modelver;

public class SJmoNoticeRenew {
}
