package lanvivan.sn2.model;

public class SJmoModelMgr {
}
