/*
 * Recomputes every figure of a one-way ANOVA each time any one of the three groups is replaced.
 * Empty groups add nothing to k, n or the sums, so they drop out of the degrees of freedom. The
 * getters only return the stored figures, so they reflect the last setData call.
 */
package syvolia;

import org.apache.commons.math3.distribution.FDistribution;

/**
 * One-way analysis of variance of groups 0 to 2; a group without values is left out. A figure
 * that the values cannot give (no values, too few, no spread) is NaN.
 */
public class anova{
    /**
     * setData stores the given array itself rather than a copy, and all three groups feed every
     * figure.
     */
    double[][] groups = { {}, {}, {} };
    double SSBetween, SSWithin, SSTotal, dfBetween, dfWithin, dfTotal, MSBetween, MSWithin, F, P;

    public void setData(double[] data, int group){
        groups[group] = data;
        int k = 0, n = 0;
        double sum = 0;
        for( double[] g : groups ){
            if( g.length > 0 )
                k++;
            n += g.length;
            for( double x : g )
                sum += x;
        }
        // With no values at all, n is 0, so the grand mean is 0/0 = NaN.
        double grand = sum / n;
        SSBetween = SSWithin = 0;
        for( double[] g : groups ){
            double mean = 0;
            for( double x : g )
                mean += x / g.length;
            for( double x : g ){
                SSWithin += (x - mean) * (x - mean);
                // This adds once per value, so each group contributes n_i·(mean−grand)².
                SSBetween += (mean - grand) * (mean - grand);
            }
        }
        SSTotal = SSBetween + SSWithin;
        dfBetween = k - 1;
        dfWithin = n - k;
        dfTotal = n - 1;
        // With n 0, k is also 0, which would make the dfs −1 and −1. Setting everything to NaN
        // makes every later figure NaN as well.
        if( n == 0 )
            SSBetween = SSWithin = SSTotal = dfBetween = dfWithin = dfTotal = Double.NaN;
        // Zero df gives NaN or infinity. For example, SSBetween 72 over 2 is 36 and SSWithin 15
        // over 9 is about 1.667, so F is 21.6.
        MSBetween = SSBetween / dfBetween;
        MSWithin = SSWithin / dfWithin;
        F = MSBetween / MSWithin;
        // a finite F has both df above zero, as the F distribution needs
        P = Double.isFinite( F ) ? 1 - new FDistribution( dfBetween, dfWithin ).cumulativeProbability( F ) : Double.NaN;
    }

    public double get_SSBetween(){ return SSBetween; }
    public double get_SSWithin(){ return SSWithin; }
    public double get_SSTotal(){ return SSTotal; }
    public double get_dfBetween(){ return dfBetween; }
    public double get_dfWithin(){ return dfWithin; }
    public double get_dfTotal(){ return dfTotal; }
    public double get_MSBetween(){ return MSBetween; }
    public double get_MSWithin(){ return MSWithin; }
    public double get_F(){ return F; }
    public double get_P(){ return P; }
    /**
     * Gives NaN when SSTotal is 0, for example when all values are equal.
     */
    public double get_Proportion(){ return SSBetween / SSTotal; }
}
