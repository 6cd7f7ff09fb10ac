/* Stand-in for AndEngine's FillResolutionPolicy: nothing is measured without a GL view. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
