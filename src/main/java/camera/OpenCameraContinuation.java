/*
 * Carries the suspended state of CameraOpener.openCamera between resumes: the last result, a step
 * label and a saved snapshot. Each resume stores the result, sets label's sign bit while keeping
 * its other bits, and calls openCamera again with itself.
 */
package camera;

import snapshot.CameraSnapshot;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenCameraContinuation extends ContinuationImpl {


    public Object result;
    public int label;
    public CameraSnapshot snapshot;

    public final CameraOpener owner;

    public OpenCameraContinuation(CameraOpener owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CameraOpener.openCamera(this.owner, null, this);
    }
}
