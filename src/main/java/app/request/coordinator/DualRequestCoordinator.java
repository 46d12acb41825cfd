/*
 * Drives a full-size request and a thumbnail request as one Request, and keeps a state for each
 * under a lock it shares with its caller. The owner calls setRequests first. begin then starts the
 * thumbnail and after it the full request. The child requests report back through onRequestSuccess
 * and onRequestFailed, and they ask canSetImage, canNotifyStatusChanged and canNotifyCleared
 * before acting. Permissions and full-request results go up to an optional parent coordinator.
 * Only the full request's state decides isRunning, isComplete and isCleared.
 */
package app.request.coordinator;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

// Coordinates a full request and a thumbnail request that share one lock.
public class DualRequestCoordinator implements RequestCoordinator, Request {
    /**
     * Both request fields are volatile because setRequests writes them without taking the lock.
     */
    private volatile Request primaryRequest;
    private final RequestCoordinator
            parent;
    private volatile Request thumbRequest;
    /**
     * True only while begin runs. clear resets it, so a clear made on the same thread while the
     * thumbnail is starting keeps the full request from being started.
     */
    private boolean isStarting;
    /**
     * Each state mirrors one child: begin sets RUNNING, the callbacks set SUCCESS or FAILED, pause
     * sets PAUSED and clear resets both to CLEARED.
     */
    private RequestState
            primaryState, thumbState;
    /**
     * Supplied by the caller so that this coordinator and its requests synchronise on the same
     * monitor.
     */
    private final Object lock;

    /**
     * A null parent makes this the root: every parentAllows check then passes and no results are
     * forwarded.
     */
    public DualRequestCoordinator(Object requestLock, RequestCoordinator requestCoordinator) {
        this.primaryState = RequestState.CLEARED;
        this.thumbState = RequestState.CLEARED;
        this.lock = requestLock;
        this.parent = requestCoordinator;
    }

    private boolean parentAllowsSet() {
        return this.parent == null || this.parent.canSetImage(this);
    }

    private boolean parentAllowsClear() {
        return this.parent == null || this.parent.canNotifyCleared(this);
    }

    private boolean parentAllowsNotify() {
        return this.parent == null || this.parent.canNotifyStatusChanged(this);
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            // True if either child holds a resource; the thumbnail is asked first.
            result = this.thumbRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            // Finished requests keep their state. For example, a thumbnail in SUCCESS with a full
            // request in RUNNING leaves only the full request PAUSED.
            if (this.thumbState != RequestState.SUCCESS && this.thumbState != RequestState.FAILED) {
                this.thumbState = RequestState.PAUSED;
                this.thumbRequest.pause();
            }
            if (this.primaryState != RequestState.SUCCESS && this.primaryState != RequestState.FAILED) {
                this.primaryState = RequestState.PAUSED;
                this.primaryRequest.pause();
            }
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        boolean result;
        synchronized (this.lock) {
            // Only the full request may report a clear, and not while paused.
            result = parentAllowsClear() && request.equals(this.primaryRequest) && this.primaryState != RequestState.PAUSED;
        }
        return result;
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            this.isStarting = false;
            // Both states are reset before the children are cleared, so any call back into this
            // coordinator during those clears already sees CLEARED.
            RequestState requestState = RequestState.CLEARED;
            this.primaryState = requestState;
            this.thumbState = requestState;
            this.thumbRequest.clear();
            this.primaryRequest.clear();
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            // Walks up the parent chain and returns the topmost coordinator; without a parent it
            // returns this one.
            root = this.parent != null ? this.parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any request other than the full one counts as the thumbnail. Only a failure of the
            // full request is reported to the parent.
            if (request.equals(this.primaryRequest)) {
                this.primaryState = RequestState.FAILED;
                if (this.parent != null) {
                    this.parent.onRequestFailed(this);
                }
            } else {
                this.thumbState = RequestState.FAILED;
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        boolean result = false;
        // Runs without the lock. Two coordinators match only when their full requests are
        // equivalent and their thumbnails are equivalent, and null matches only null.
        if ((request instanceof DualRequestCoordinator)) {
            DualRequestCoordinator requestCoordinator = (DualRequestCoordinator) request;
            return (this.primaryRequest == null ? requestCoordinator.primaryRequest == null : this.primaryRequest.isEquivalentTo(requestCoordinator.primaryRequest)) && (this.thumbRequest == null ? requestCoordinator.thumbRequest == null : this.thumbRequest.isEquivalentTo(requestCoordinator.thumbRequest));
        } else {
            return result;
        }
    }

    @Override
    public boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            // Only the full request's state counts, so a cleared thumbnail beside a running full
            // request gives false.
            result = this.primaryState == RequestState.CLEARED;
        }
        return result;
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Any request other than the thumbnail is treated as the full request.
            if (!request.equals(this.thumbRequest)) {
                this.primaryState = RequestState.SUCCESS;
                if (this.parent != null) {
                    this.parent.onRequestSuccess(this);
                }
                // Once the full image is in, an unfinished thumbnail is cleared. A thumbnail
                // already in SUCCESS or FAILED is left alone.
                if (this.thumbState != RequestState.SUCCESS && this.thumbState != RequestState.FAILED) {
                    this.thumbRequest.clear();
                    return;
                }
                return;
            }
            this.thumbState = RequestState.SUCCESS;
        }
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            this.isStarting = true;
            try {
                // The thumbnail starts first, unless the full request has already succeeded.
                if (!(this.primaryState == RequestState.SUCCESS || this.thumbState == RequestState.RUNNING)) {
                    this.thumbState = RequestState.RUNNING;
                    this.thumbRequest.begin();
                }
                // Skipped if a clear made during the thumbnail's begin reset isStarting, or if the
                // full request is already running.
                if (this.isStarting && this.primaryState != RequestState.RUNNING) {
                    this.primaryState = RequestState.RUNNING;
                    this.primaryRequest.begin();
                }
            } finally {
                // The finally block resets the flag even when a child's begin throws.
                this.isStarting = false;
            }
        }
    }

    @Override
    public boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == RequestState.RUNNING;
        }
        return result;
    }

    @Override
    public boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == RequestState.SUCCESS;
        }
        return result;
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized (this.lock) {
            // Only the full request reports status changes, and only while neither request holds a
            // resource.
            result = parentAllowsNotify() && request.equals(this.primaryRequest) && !isAnyResourceSet();
        }
        return result;
    }

    @Override
    public boolean canSetImage(Request request) {
        boolean result;
        synchronized (this.lock) {
            // The thumbnail may set its image only until the full request has succeeded.
            result = parentAllowsSet() && (request.equals(this.primaryRequest) || this.primaryState != RequestState.SUCCESS);
        }
        return result;
    }

    /**
     * Must be called before begin, pause, clear, isAnyResourceSet or onRequestSuccess, because
     * those call into the requests directly.
     */
    public void setRequests(Request primary, Request thumb) {
        this.primaryRequest = primary;
        this.thumbRequest = thumb;
    }
}
