package com.lanlelio.gles;

/**
 * Something an encoder draws over each frame, such as a watermark. x and y place it in GL
 * coordinates (origin bottom left); the encoder sets them before draw, on its GL thread.
 */
public abstract class AbstractDrawer {

    protected AbstractProgram mProgram;
    protected int x;
    protected int y;

    protected AbstractDrawer(AbstractProgram program) {
        mProgram = program;
    }

    /**
     * y is the top edge of what is drawn.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void draw();

    /**
     * Drops the program; its GL objects are deleted only when isRecycleResource is true, because
     * that needs the GL context to be current.
     */
    public void release(boolean isRecycleResource) {
        if (mProgram != null && isRecycleResource) {
            mProgram.release();
        }
        mProgram = null;
    }
}
