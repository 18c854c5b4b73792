/*
 * Holds a form of 26 column lists, each reached by bean getters and setters. Reading a column by
 * index pads it with empty cells keyed by their row: get(3) on an empty column adds "[0]" to "[3]"
 * and returns "[3]". At ROWS or beyond nothing is added, so ArrayList throws unless that row was
 * added explicitly.
 */
package net.symevan.fdt.define.support;

import java.util.ArrayList;

/**
 * Stand-in for the maker's form library: a form of 26 columns, A to Z. Each column is a list of
 * rows; a row below ROWS that nobody has put is answered by an empty value, keyed "[row]".
 */
public class ExpressionVO {

	public static final int ROWS = 50;

	private IntList A = new IntList();
	private IntList B = new IntList();
	private IntList C = new IntList();
	private IntList D = new IntList();
	private IntList E = new IntList();
	private IntList F = new IntList();
	private IntList G = new IntList();
	private IntList H = new IntList();
	private IntList I = new IntList();
	private IntList J = new IntList();
	private IntList K = new IntList();
	private IntList L = new IntList();
	private IntList M = new IntList();
	private IntList N = new IntList();
	private IntList O = new IntList();
	private IntList P = new IntList();
	private IntList Q = new IntList();
	private IntList R = new IntList();
	private IntList S = new IntList();
	private IntList T = new IntList();
	private IntList U = new IntList();
	private IntList V = new IntList();
	private IntList W = new IntList();
	private IntList X = new IntList();
	private IntList Y = new IntList();
	private IntList Z = new IntList();

	/**
	 * One column of the form.
	 */
	public class IntList extends ArrayList<ExpressionValue> {

		@Override
		public ExpressionValue get(int index) {
			while (index < ROWS && size() <= index) {
				add(new ExpressionValue("[" + size() + "]"));
			}
			return super.get(index);
		}
	}

	/**
	 * One cell of the form: its key, the id of the report node it belongs to, its formula and
	 * its value.
	 */
	public class ExpressionValue {

		private String key;

		private String id;

		private String expression;

		private Object value;

		public ExpressionValue(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getExpression() {
			return expression;
		}

		public void setExpression(String expression) {
			this.expression = expression;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}

	public IntList getA() {
		return A;
	}

	public void setA(IntList a) {
		this.A = a;
	}

	public IntList getB() {
		return B;
	}

	public void setB(IntList b) {
		this.B = b;
	}

	public IntList getC() {
		return C;
	}

	public void setC(IntList c) {
		this.C = c;
	}

	public IntList getD() {
		return D;
	}

	public void setD(IntList d) {
		this.D = d;
	}

	public IntList getE() {
		return E;
	}

	public void setE(IntList e) {
		this.E = e;
	}

	public IntList getF() {
		return F;
	}

	public void setF(IntList f) {
		this.F = f;
	}

	public IntList getG() {
		return G;
	}

	public void setG(IntList g) {
		this.G = g;
	}

	public IntList getH() {
		return H;
	}

	public void setH(IntList h) {
		this.H = h;
	}

	public IntList getI() {
		return I;
	}

	public void setI(IntList i) {
		this.I = i;
	}

	public IntList getJ() {
		return J;
	}

	public void setJ(IntList j) {
		this.J = j;
	}

	public IntList getK() {
		return K;
	}

	public void setK(IntList k) {
		this.K = k;
	}

	public IntList getL() {
		return L;
	}

	public void setL(IntList l) {
		this.L = l;
	}

	public IntList getM() {
		return M;
	}

	public void setM(IntList m) {
		this.M = m;
	}

	public IntList getN() {
		return N;
	}

	public void setN(IntList n) {
		this.N = n;
	}

	public IntList getO() {
		return O;
	}

	public void setO(IntList o) {
		this.O = o;
	}

	public IntList getP() {
		return P;
	}

	public void setP(IntList p) {
		this.P = p;
	}

	public IntList getQ() {
		return Q;
	}

	public void setQ(IntList q) {
		this.Q = q;
	}

	public IntList getR() {
		return R;
	}

	public void setR(IntList r) {
		this.R = r;
	}

	public IntList getS() {
		return S;
	}

	public void setS(IntList s) {
		this.S = s;
	}

	public IntList getT() {
		return T;
	}

	public void setT(IntList t) {
		this.T = t;
	}

	public IntList getU() {
		return U;
	}

	public void setU(IntList u) {
		this.U = u;
	}

	public IntList getV() {
		return V;
	}

	public void setV(IntList v) {
		this.V = v;
	}

	public IntList getW() {
		return W;
	}

	public void setW(IntList w) {
		this.W = w;
	}

	public IntList getX() {
		return X;
	}

	public void setX(IntList x) {
		this.X = x;
	}

	public IntList getY() {
		return Y;
	}

	public void setY(IntList y) {
		this.Y = y;
	}

	public IntList getZ() {
		return Z;
	}

	public void setZ(IntList z) {
		this.Z = z;
	}
}
