/*
 * Serializable holder of an annotation's type code and author name, both given to the only
 * constructor and changeable afterwards through setters or the public fields directly.
 */
package com.fenmevo.bean;

import java.io.Serializable;

//添加注释
public class AztViewerAnnotBean implements Serializable {
    public int annotType = 2;       // 注释类别
    public String annotAuthor;

    public AztViewerAnnotBean(int annotType, String annotAuthor) {
        this.annotType = annotType;
        this.annotAuthor = annotAuthor;
    }

    public int getAnnotType() {
        return annotType;
    }

    public void setAnnotType(int annotType) {
        this.annotType = annotType;
    }

    public String getAnnotAuthor() {
        return annotAuthor;
    }

    public void setAnnotAuthor(String annotAuthor) {
        this.annotAuthor = annotAuthor;
    }

}
