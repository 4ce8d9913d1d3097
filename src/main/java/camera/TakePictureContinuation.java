/*
 * Carries the suspended state of CameraController.takePicture between resumes, holding the last
 * result, a step label and the saved controller and request. Each resume records the result, sets
 * label's sign bit and re-enters takePicture with this continuation.
 */
package camera;

import capture.CaptureRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TakePictureContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public CameraController controller;
    public CaptureRequest request;

    public final CameraController owner;

    public TakePictureContinuation(CameraController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CameraController.takePicture(this.owner, null, this);
    }
}
