package com.talvitro.readbook.model.bean.classDetail;

import java.util.List;

/**
 * The packages row of the class detail list, holding every package the class is sold in.
 */
public class ClassTcBean {
    private List<CurriculumPackage> currs;

    public List<CurriculumPackage> getCurrs() {
        return currs;
    }

    public void setCurrs(List<CurriculumPackage> currs) {
        this.currs = currs;
    }
}
