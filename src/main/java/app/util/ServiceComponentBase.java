/*
 * Abstract base joining the media service's injector interface with Hilt's service component.
 */
package app.util;

import app.player.MediaServiceListener;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements MediaServiceListener, ServiceComponent, GeneratedComponent {
}
