package app.util;

import app.player.MediaServiceListener;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements MediaServiceListener, GeneratedComponent {
}
