/*
 * Holds three integer ids for a title, a prompt and an image, all set together by the constructor.
 */
package com.vallera.cardpackage.modulemain.model;

public class IntroducePageInfo {
    public int titleId;
    public int promptId;
    public int imageId;

    public IntroducePageInfo(int titleId, int promptId, int imageId) {
        this.titleId = titleId;
        this.promptId = promptId;
        this.imageId = imageId;
    }

}
