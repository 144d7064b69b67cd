package lanrilin.services;

/**
 * The settings marker that Application.init takes: the settings are GXcfg.properties beside it.
 */
public final class GXcfg
{
}
